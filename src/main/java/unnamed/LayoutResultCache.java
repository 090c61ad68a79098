package unnamed;

import androidx.collection.LruCache;

/** TextLayoutCache's store: an LRU of layouts by input, or without capacity only the last input and its layout. */
public final class LayoutResultCache {
    public final Object lruCache;
    public Object previousKey;
    public Object previousValue;

    public LayoutResultCache(int capacity) {
        this.lruCache = capacity > 0 ? new LruCache(capacity) : null;
    }
}
