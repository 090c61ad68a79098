// Items read by index.
package unnamed;

import java.util.List;

public final class IndexedItems {
    private final List list;

    public IndexedItems(List list) {
        this.list = list;
    }

    public Object itemAt(int index) {
        return list.get(index);
    }
}
