/*
 * Picks a cache backend once, in the constructor, from kind. Kind 1 gets a SharedCacheBackend, and
 * every other kind gets a DefaultCacheBackend built with 7. After that, cache never changes.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHolder {
    public final int kind;
    public final CacheBackend cache;

    public CacheHolder(int kind) {
        super();
        this.kind = kind;
        switch(kind) {
            case 1: {
                this.cache = new SharedCacheBackend();
                new ConcurrentHashMap();
                new ThreadLocal();
                new CacheSupport();
                return;
            }
            default: {
                this.cache = new DefaultCacheBackend(7);
                new ConcurrentHashMap();
                return;
            }
        }
    }
}
