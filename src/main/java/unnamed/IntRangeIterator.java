// An iterator over the indices 0 until size, with its hasNext as a field (as the home content reads it).
package unnamed;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public boolean hasNext;
    private int next;
    private final int size;

    public IntRangeIterator(int size) {
        this.size = size;
        this.hasNext = size > 0;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next++;
        hasNext = next < size;
        return value;
    }
}
