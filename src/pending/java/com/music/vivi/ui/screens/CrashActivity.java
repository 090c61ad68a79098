package com.music.vivi.ui.screens;

import android.os.Bundle;

import com.vivi.music.desktop.R;

import unnamed.CrashLogContent;
import unnamed.pb1;
import unnamed.qb1;
import unnamed.wk2;
import unnamed.yb1;

public final class CrashActivity extends pb1 {
    public static final int $stable = 0;

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wk2.b(this);
        String crashLog = getIntent().getStringExtra("crash_log");
        // Falls back to a localized placeholder when the intent carries no "crash_log" extra, so
        // the screen always has text.
        if (crashLog == null) {
            crashLog = getString(R.string.crash_no_log);
        }
        qb1.a(this, new yb1(-1093730101, true, new CrashLogContent(0, this, crashLog)));
    }
}
