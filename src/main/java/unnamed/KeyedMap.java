package unnamed;

import androidx.collection.ArrayMap;

/** androidx.collection.ArrayMap under the name the DAO's queries use. */
public final class KeyedMap extends ArrayMap {
    public KeyedMap(int capacity) {
        super(capacity);
    }
}
