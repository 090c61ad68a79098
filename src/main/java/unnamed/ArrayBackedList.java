// A list over an array with its element count (Guava's RegularImmutableList), as the track menus receive their rows.
package unnamed;

import java.util.AbstractList;

public final class ArrayBackedList extends AbstractList {
    public final Object[] array;
    public final int count;

    public ArrayBackedList(Object[] array) {
        this.array = array;
        this.count = array.length;
    }

    @Override
    public Object get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return count;
    }
}
