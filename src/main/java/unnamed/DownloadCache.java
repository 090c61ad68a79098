package unnamed;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.CacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/** A media3 SimpleCache of songs keyed by media id (the player's cache and the download cache). */
public final class DownloadCache {
    public final SimpleCache cache;

    public DownloadCache(File folder, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        cache = new SimpleCache(folder, evictor, databaseProvider);
    }

    /** Drops every cached span of one song. */
    public void clear(String mediaId) {
        cache.removeResource(mediaId);
    }
}
