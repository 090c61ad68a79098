package unnamed;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.vivi.music.desktop.R;

import java.util.List;

/** media3's DownloadService as ExoDownloadService extends it: progress notification, manager from DownloadUtil. */
public abstract class ee2 extends DownloadService {
    public static final String CHANNEL_ID = "download";

    private DownloadNotificationHelper notificationHelper;

    protected ee2() {
        super(1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.downloads, 0);
    }

    public abstract DownloadUtil getDownloadUtil();

    @Override
    protected DownloadManager getDownloadManager() {
        return getDownloadUtil().downloadManager;
    }

    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        if (notificationHelper == null) {
            notificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
        }
        return notificationHelper.buildProgressNotification(this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements);
    }
}
