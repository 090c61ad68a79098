/*
 * Holds one mutable, initially empty list of items, open to direct access.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public final ArrayList items = new ArrayList();
}
