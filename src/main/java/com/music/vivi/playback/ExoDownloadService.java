/*
 * Runs the download service. The first onCreate takes a DownloadUtil from the component returned
 * by a(), which lazily builds one lw7 per service instance. onStartCommand reacts to a
 * REMOVE_ALL_PENDING_DOWNLOADS action by removing each download that the DownloadUtil's
 * DownloadManager reports, then passes the intent to the superclass. onCreate must run before
 * onStartCommand, because getDownloadUtil throws until injection has set the field.
 */
package com.music.vivi.playback;

import android.content.Intent;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApplicationComponent;
import unnamed.DownloadUtil;
import unnamed.GeneratedComponent;
import unnamed.ee2;
import unnamed.lw7;
import unnamed.oa3;

public final class ExoDownloadService extends ee2 implements oa3 {
    public volatile lw7 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // unnamed.oa3
    public final Object a() {
        // This is double-checked locking: the volatile field lets the unlocked read skip the lock
        // once it is set, and the second null check under componentLock stops two racing threads
        // from each building an lw7.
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
        // Throws when injection has not run yet, so the throw on the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("downloadUtil");
        throw null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The injected flag makes injection happen only once per instance. It runs before
        // super.onCreate, so the field is already set while the superclass runs.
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
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "REMOVE_ALL_PENDING_DOWNLOADS")) {
            // Remove every tracked download by its id
            Iterator it = getDownloadUtil().downloadManager.getCurrentDownloads().iterator();
            while (it.hasNext()) {
                DownloadManager downloadManager = getDownloadUtil().downloadManager;
                String mediaId = ((Download) it.next()).request.id;
                downloadManager.removeDownload(mediaId);
            }
        }
        super.onStartCommand(intent, flags, startId);
        // 1 is Service.START_STICKY, which asks the system to restart the service after it has
        // been killed.
        return 1;
    }
}
