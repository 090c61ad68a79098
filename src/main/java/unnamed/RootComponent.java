package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.NoOpCacheEvictor;

import com.music.vivi.listentogether.ListenTogetherClient;
import com.music.vivi.listentogether.ListenTogetherClient_Factory;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.listentogether.ListenTogetherManager_Factory;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.io.File;

/** The app's singleton component: what the graph holds once, created by App. */
public final class RootComponent implements GeneratedComponent {
    public final Context context;
    public final MusicDatabase database;
    public final DataStore<Preferences> dataStore;
    public final Provider<StandaloneDatabaseProvider> databaseProvider;
    /** Songs the player streamed, evicted least recently used past the stored song cache limit (1 GB unless set; -1 never evicts). */
    public final Provider<DownloadCache> playerCacheProvider;
    /** Songs downloaded for offline, never evicted. */
    public final Provider<DownloadCache> downloadCacheProvider;
    public final Provider<DownloadUtil> downloadUtilProvider;

    public RootComponent(Context context, MusicDatabase database, DataStore<Preferences> dataStore) {
        this.context = context;
        this.database = database;
        this.dataStore = dataStore;
        databaseProvider = DoubleCheck.provider(() -> new StandaloneDatabaseProvider(context));
        playerCacheProvider = DoubleCheck.provider(() -> {
            int size = DataStoreAccess.read(dataStore, PreferenceKeys.MAX_SONG_CACHE_SIZE, 1024);
            return new DownloadCache(new File(context.getCacheDir(), "exoplayer"),
                    size == -1 ? new NoOpCacheEvictor() : new LeastRecentlyUsedCacheEvictor(size * 1024L * 1024), databaseProvider.get());
        });
        downloadCacheProvider = DoubleCheck.provider(() -> new DownloadCache(new File(context.getFilesDir(), "download"),
                new NoOpCacheEvictor(), databaseProvider.get()));
        downloadUtilProvider = DoubleCheck.provider(() -> new DownloadUtil(context, databaseProvider.get(), downloadCacheProvider.get(),
                new DownloadRepository(database.getDao())));
    }

    private ListenTogetherClient listenTogetherClient;
    private ListenTogetherManager listenTogetherManager;

    private PlaylistSyncer playlistSyncer;

    /** One sync side for the app: the devices page pairs it, and the service follows its client. */
    public synchronized PlaylistSyncer playlistSyncer() {
        if (playlistSyncer == null) {
            playlistSyncer = new PlaylistSyncer(context);
        }
        return playlistSyncer;
    }

    /** One Listen Together client for the app, made by its factory. */
    public synchronized ListenTogetherClient listenTogetherClient() {
        if (listenTogetherClient == null) {
            listenTogetherClient = ListenTogetherClient_Factory.create(() -> context).get();
        }
        return listenTogetherClient;
    }

    /** One Listen Together manager for the app, on the one client. */
    public synchronized ListenTogetherManager listenTogetherManager() {
        if (listenTogetherManager == null) {
            listenTogetherManager = ListenTogetherManager_Factory.create(this::listenTogetherClient, () -> context).get();
        }
        return listenTogetherManager;
    }
}
