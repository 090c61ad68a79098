/*
 * Shows a crash report screen: onCreate enables edge-to-edge drawing, reads the log text from the
 * crash_log intent extra, and hands it to CrashLogContent for Compose rendering.
 */
package com.music.vivi.ui.screens;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.vivi.music.desktop.R;

import kotlin.jvm.functions.Function2;

import unnamed.CrashLogContent;

public final class CrashActivity extends ComponentActivity {
    public static final int $stable = 0;

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        String crashLog = getIntent().getStringExtra("crash_log");
        // A launch without the extra shows the crash_no_log string instead of an empty log.
        if (crashLog == null) {
            crashLog = getString(R.string.crash_no_log);
        }
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1093730101, true, new CrashLogContent(0, this, crashLog)));
    }
}
