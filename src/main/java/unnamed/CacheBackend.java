/** The store behind a CacheHolder: a shared concurrent map or a bounded least-recently-used map. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

interface CacheBackend {
}

final class SharedCacheBackend extends ConcurrentHashMap<Object, Object> implements CacheBackend {
}

final class DefaultCacheBackend extends LinkedHashMap<Object, Object> implements CacheBackend {
    final int capacity;

    DefaultCacheBackend(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}

final class CacheSupport {
}
