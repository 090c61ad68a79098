/*
 * Relays home-screen widget events to MusicService by starting it with an action intent. Widget
 * updates and option changes send UPDATE_WIDGET, but only while MusicService.widgetEnabled is set.
 * Button broadcasts for previous, play/pause, next and like are forwarded with their extras
 * whatever that flag says. Any failure to start the service is swallowed, so that event is
 * dropped.
 */
package com.music.vivi.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.music.vivi.playback.MusicService;

public final class MusicWidgetReceiver extends AppWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        if (MusicService.widgetEnabled) {
            Intent intent = new Intent(context, (Class<?>) MusicService.class);
            intent.setAction("com.music.vivi.widget.UPDATE_WIDGET");
            try {
                // startService can throw, for example when the app is not allowed to start a
                // service from the background. In that case the refresh is skipped rather than
                // letting the receiver crash.
                context.startService(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        if (MusicService.widgetEnabled) {
            Intent intent = new Intent(context, (Class<?>) MusicService.class);
            intent.setAction("com.music.vivi.widget.UPDATE_WIDGET");
            try {
                context.startService(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks before the button actions are checked here.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.music.vivi.widget.PREVIOUS":
            case "com.music.vivi.widget.PLAY_PAUSE":
            case "com.music.vivi.widget.NEXT":
            case "com.music.vivi.widget.LIKE":
                Intent serviceIntent = new Intent(context, (Class<?>) MusicService.class);
                serviceIntent.setAction(intent.getAction());
                // Copies the original extras so that MusicService gets any data the button
                // broadcast carried.
                serviceIntent.putExtras(intent);
                try {
                    context.startService(serviceIntent);
                } catch (Exception ignored) {
                    return;
                }
                break;
        }
    }
}
