// What DataStoreHolder.sync reads: the file's bytes (empty when it does not exist) and whether the coordinator's lock was held.
package unnamed;

public final class StoreSnapshot {
    public final byte[] data;
    public final boolean locked;

    public StoreSnapshot(byte[] data, boolean locked) {
        this.data = data;
        this.locked = locked;
    }
}
