/*
 * Relays turntable-widget events to MusicService. onUpdate asks for UPDATE_TURNTABLE_WIDGET only
 * while MusicService.widgetEnabled is set. The three turntable button actions are renamed to the
 * plain widget actions, so the service handles them exactly like the regular widget's buttons, and
 * their extras are copied along. Failures to start the service are swallowed.
 */
package com.music.vivi.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.music.vivi.playback.MusicService;

public final class TurntableWidgetReceiver extends AppWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        if (MusicService.widgetEnabled) {
            Intent intent = new Intent(context, (Class<?>) MusicService.class);
            intent.setAction("com.music.vivi.widget.UPDATE_TURNTABLE_WIDGET");
            try {
                context.startService(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Lets AppWidgetProvider dispatch update and lifecycle broadcasts before the button
        // actions are checked.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.music.vivi.widget.TURNTABLE_PREVIOUS":
            case "com.music.vivi.widget.TURNTABLE_PLAY_PAUSE":
            case "com.music.vivi.widget.TURNTABLE_NEXT":
                Intent serviceIntent = new Intent(context, (Class<?>) MusicService.class);
                // Map the turntable actions onto the service's regular widget actions
                String mappedAction = intent.getAction();
                if (mappedAction != null) {
                    // The case labels are the String hashCode values of the names compared inside
                    // each case, and the equals check guards against another string sharing the
                    // same hash. Example: TURNTABLE_PLAY_PAUSE passes its equals check and becomes
                    // com.music.vivi.widget.PLAY_PAUSE.
                    switch (mappedAction.hashCode()) {
                        case -1667823879:
                            if (mappedAction.equals("com.music.vivi.widget.TURNTABLE_NEXT")) {
                                mappedAction = "com.music.vivi.widget.NEXT";
                                break;
                            }
                            // A hash match with a different string keeps the original action
                            // unchanged.
                            mappedAction = intent.getAction();
                            break;
                        case -1191000943:
                            if (mappedAction.equals("com.music.vivi.widget.TURNTABLE_PLAY_PAUSE")) {
                                mappedAction = "com.music.vivi.widget.PLAY_PAUSE";
                                break;
                            }
                            mappedAction = intent.getAction();
                            break;
                        case 983481341:
                            if (mappedAction.equals("com.music.vivi.widget.TURNTABLE_PREVIOUS")) {
                                mappedAction = "com.music.vivi.widget.PREVIOUS";
                                break;
                            }
                            mappedAction = intent.getAction();
                            break;
                        default:
                            mappedAction = intent.getAction();
                            break;
                    }
                } else {
                    mappedAction = intent.getAction();
                }
                serviceIntent.setAction(mappedAction);
                // The extras from the button broadcast travel with the renamed action, so the
                // service sees the same data as a regular widget press.
                serviceIntent.putExtras(intent);
                try {
                    // If the service cannot be started, the press is dropped without a retry.
                    context.startService(serviceIntent);
                } catch (Exception ignored) {
                    return;
                }
                break;
        }
    }
}
