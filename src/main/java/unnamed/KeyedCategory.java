// A section of the home feed, known by its key.
package unnamed;

public class KeyedCategory {
    public final String key;

    public KeyedCategory(String key) {
        this.key = key;
    }
}
