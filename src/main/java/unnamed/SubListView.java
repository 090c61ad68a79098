/** Read-only view of the elements from fromIndex (inclusive) to toIndex (exclusive) of a list; nothing is copied. */
package unnamed;

import java.util.List;

public final class SubListView extends kotlin.collections.AbstractList {
    private final List source;
    private final int fromIndex;
    private final int size;

    public SubListView(List source, int fromIndex, int toIndex) {
        kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, source.size());
        this.source = source;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
        return source.get(fromIndex + index);
    }

    @Override
    public int getSize() {
        return size;
    }
}
