package unnamed;

import androidx.media3.datasource.cache.Cache;

/** A cache's size as the storage page's warning reads it (ComposableLambda2 branch 5): what the player's media3 cache holds, in bytes. */
public final class CacheInfo {
    private final Cache cache;

    public CacheInfo(Cache cache) {
        this.cache = cache;
    }

    public long sizeBytes() {
        return cache.getCacheSpace();
    }
}
