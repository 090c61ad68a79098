package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import com.music.vivi.network.BaseAddress;
import com.music.vivi.playback.MusicService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

/** The app's offline downloads: media3's DownloadManager writing songs into the download cache. */
public final class DownloadUtil extends DownloadStatsHolder {
    public final DownloadCache downloadCache;
    public final DownloadManager downloadManager;
    /** Each song's download by its id, from the download index and then the manager's changes. */
    public final MutableStateFlow<Map<String, SongState>> downloads = StateFlowKt.MutableStateFlow(new HashMap<>());

    /** Where a download's state is marked on its song (SuspendActions variant 7). */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public DownloadUtil(Context context, DatabaseProvider databaseProvider, DownloadCache downloadCache, DownloadRepository repository) {
        super(repository);
        this.downloadCache = downloadCache;
        this.downloadManager = new DownloadManager(context, databaseProvider, downloadCache.cache,
                // A song's media id (no scheme) downloads from its stream, through the app's network setting.
                new ResolvingDataSource.Factory(new DefaultDataSource.Factory(context, new OkHttpDataSource.Factory(new OkHttpClient.Builder().addInterceptor(BaseAddress.INSTANCE).build())),
                        spec -> spec.uri.getScheme() != null ? spec : spec.withUri(Uri.parse(MusicService.streamOf(spec.uri.toString()).getUrl()))),
                Executors.newFixedThreadPool(3));
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) put(cursor.getDownload(), false);
        } catch (IOException e) {
            // No index yet: the map fills as downloads change.
        }
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                put(download, false);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendActions(new SongState(download), DownloadUtil.this, null, 7));
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                put(download, true);
            }
        });
    }

    private void put(Download download, boolean removed) {
        Map<String, SongState> map = new HashMap<>(downloads.getValue());
        if (removed) map.remove(download.request.id);
        else map.put(download.request.id, new SongState(download));
        downloads.setValue(map);
    }
}
