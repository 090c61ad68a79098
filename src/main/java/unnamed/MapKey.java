// A key looked up in a LinkedMap.
package unnamed;

public final class MapKey {
    public final Object key;
    public final Object value;

    public MapKey(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
