// A source of items whose content (an ItemStore) holds them by index.
package unnamed;

public final class ItemSource {
    public final Object content;

    public ItemSource(Object content) {
        this.content = content;
    }
}
