// Array-backed immutable list in the shape of Guava's ImmutableList: a range of an array, whose sublists share it.
package unnamed;

import com.google.common.base.Preconditions;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractList implements RandomAccess {
    public abstract Object[] internalArray();

    public abstract int startIndex();

    public abstract int endIndex();

    @Override
    public ImmutableList subList(int from, int to) {
        Preconditions.checkPositionIndexes(from, to, size());
        return new ImmutableSubList(this, from, to - from);
    }

    public static ImmutableList copyOf(Object... elements) {
        Object[] array = elements.clone();
        return new ImmutableList() {
            @Override public Object[] internalArray() { return array; }
            @Override public int startIndex() { return 0; }
            @Override public int endIndex() { return array.length; }
            @Override public Object get(int i) { return array[Preconditions.checkElementIndex(i, array.length)]; }
            @Override public int size() { return array.length; }
        };
    }
}
