/*
 * Keyed node that passes its key and another ItemGroup to KeyedNode, and keeps a list and a title.
 */
package unnamed;

import java.util.List;

public final class ItemGroup extends KeyedNode {
    public final List items;
    public final String title;

    public ItemGroup(String key, ItemGroup node, List list, String str) {
        super(key, node);
        this.items = list;
        this.title = str;
    }
}
