/*
 * Keeps an ordered list of dispatch items, hands each pointer event frame to every item in list
 * order, and later drops items whose tracker count has reached zero.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.collection.MutableObjectList;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.layout.LayoutCoordinates;

public class ListenerDispatcher {

    public final ItemList items = new ItemList(new DispatchItem[16]);

    public final MutableObjectList pool = new MutableObjectList(10);

    /**
     * Returns true only when the list held at least one item; the result does not depend on what
     * any dispatch call does.
     */
    public boolean dispatchAll(LongSparseArray eventContext, LayoutCoordinates sink, InternalPointerEvent frame, boolean z) {
        ItemList itemList = this.items;
        Object[] objArr = itemList.elements;
        int i = itemList.size;
        boolean z2 = false;
        int i2 = 0;
        while (i2 < i) {
            ((DispatchItem) objArr[i2]).dispatch(eventContext, sink, frame, z);
            i2++;
            z2 = true;
        }
        return z2;
    }

    public void removeFinished(InternalPointerEvent frame) {
        int i;
        ItemList itemList = this.items;
        // Walks from the end so that removeAt shifts only entries already visited, and no item is
        // skipped.
        for (i = itemList.size - 1; -1 < i; i = i - 1) {
            if (((DispatchItem) itemList.elements[i]).tracker.count == 0) {
                itemList.removeAt(i);
            }
        }
    }
}
