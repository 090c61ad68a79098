/*
 * View over a range of a parent ImmutableList that holds length elements starting at offset in the
 * parent. It shares the parent's backing array, and every index is shifted by offset and then
 * handled by the parent. Nested subList calls translate their bounds the same way and return the
 * parent's sublist.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList parent;
    public final transient int offset;

    public ImmutableSubList(ImmutableList immutableList, int offset, int length) {
        this.parent = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int startIndex() {
        // Positions count from the parent's start. For a parent starting at 4 with offset 2 and
        // length 3, start is 6 and end is 9.
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final int endIndex() {
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Bounds are checked against this view's length before translating, so an index beyond the
        // view throws even when it is inside the parent.
        Preconditions.checkPositionIndexes(i, i2, this.length);
        ImmutableList immutableList = this.parent;
        int i3 = this.offset;
        return immutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        // The index must be below length. Index 1 with offset 2 reads parent index 3.
        Preconditions.checkElementIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
