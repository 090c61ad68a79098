// Holds a source's items, read by index.
package unnamed;

public final class ItemStore {
    public final IndexedItems items;

    public ItemStore(IndexedItems items) {
        this.items = items;
    }
}
