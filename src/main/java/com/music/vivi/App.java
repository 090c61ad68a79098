package com.music.vivi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.music.vivi.ui.screens.CrashActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import java.io.PrintWriter;
import java.io.StringWriter;

import unnamed.RootComponent;

/** The app's Application: creates the app's graph and sends a crash to CrashActivity. */
public class App extends Application implements GeneratedComponentManager<RootComponent> {
    public static Context context;

    private RootComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        component = new RootComponent(this);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter log = new StringWriter();
            error.printStackTrace(new PrintWriter(log));
            startActivity(new Intent(this, CrashActivity.class)
                    .putExtra("crash_log", log.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // CrashActivity runs in a process of its own, so this one can end.
            Process.killProcess(Process.myPid());
        });
    }

    @Override
    public RootComponent generatedComponent() {
        return component;
    }
}
