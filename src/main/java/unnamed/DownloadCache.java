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

    /** Whether the cache holds the song's bytes from position on, length of them (the stream resolver's check). */
    public boolean isCached(long position, long length, String mediaId) {
        return cache.isCached(mediaId, position, length);
    }

    /** Drops every cached span of one song. */
    public void clear(String mediaId) {
        cache.removeResource(mediaId);
    }
}
