// Rhino's insertion-ordered Hashtable, whose keys SetObject looks up through map.
package unnamed;

import org.mozilla.javascript.Hashtable;

public class LinkedMap extends Hashtable {
    public final KeyView map = new KeyView();

    /** The keys of the table, looked up by MapKey. */
    public final class KeyView {
        public boolean containsKey(MapKey key) {
            return has(key.key);
        }
    }
}
