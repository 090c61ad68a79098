package com.music.vivi.playback;

import android.content.Intent;

import java.util.Iterator;

import unnamed.ApplicationComponent;
import unnamed.DownloadUtil;
import unnamed.GeneratedComponent;
import unnamed.e04;
import unnamed.ee2;
import unnamed.lw7;
import unnamed.oa3;
import unnamed.sd2;
import unnamed.zd2;

public final class ExoDownloadService extends ee2 implements oa3 {
    public volatile lw7 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // unnamed.oa3
    public final Object a() {
        // Lazy creation with double-checked locking. The volatile field lets the unlocked read see
        // a fully built lw7, and the lock stops two threads from creating it twice.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new lw7(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager.a();
    }

    public DownloadUtil downloadUtil;

    public final DownloadUtil getDownloadUtil() {
        DownloadUtil downloadUtil = this.downloadUtil;
        if (downloadUtil != null) {
            return downloadUtil;
        }
        // Reached when onCreate has not yet set the field; this path never returns normally.
        e04.e0("downloadUtil");
        throw null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        // Injection runs once per instance and before super.onCreate, so downloadUtil is set
        // before the base service's own onCreate runs.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent generatedComponent = (GeneratedComponent) a();
            DownloadUtil downloadUtil = (DownloadUtil) ((ApplicationComponent) generatedComponent).appComponent.downloadUtilProvider.get();
            this.downloadUtil = downloadUtil;
        }
        super.onCreate();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which fails the match and skips the removal loop.
        if (e04.K(intent != null ? intent.getAction() : null, "REMOVE_ALL_PENDING_DOWNLOADS")) {
            // Post message 8 to the download manager's handler for every tracked download id
            Iterator it = getDownloadUtil().downloadManager.m.iterator();
            while (it.hasNext()) {
                zd2 downloadManager = getDownloadUtil().downloadManager;
                String mediaId = ((sd2) it.next()).a.X;
                downloadManager.f++;
                downloadManager.c.obtainMessage(8, mediaId).sendToTarget();
            }
        }
        super.onStartCommand(intent, flags, startId);
        // 1 is START_STICKY: the system may restart the service after killing it and pass a null
        // intent, which the check above allows for.
        return 1;
    }
}
