package unnamed;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.util.concurrent.Executors;

/** The app's offline downloads: media3's DownloadManager writing songs into the download cache. */
public final class DownloadUtil {
    public final DownloadCache downloadCache;
    public final DownloadManager downloadManager;

    public DownloadUtil(Context context, DatabaseProvider databaseProvider, DownloadCache downloadCache) {
        this.downloadCache = downloadCache;
        this.downloadManager = new DownloadManager(context, databaseProvider, downloadCache.cache,
                new DefaultDataSource.Factory(context), Executors.newFixedThreadPool(3));
    }
}
