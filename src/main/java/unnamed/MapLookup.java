package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** kotlin.collections' Map.getValue, under the name the DAO's queries use. */
public final class MapLookup {
    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
