package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator of a LazyIterable: yields the source's items whose transform result equals the sequence's flag. */
public final class LazyIterator implements Iterator {
    private final LazyIterable sequence;
    private final Iterator iterator;
    private int nextState = -1;
    private Object nextItem;

    public LazyIterator(LazyIterable sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    private void calcNext() {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if ((Boolean) sequence.transform.invoke(item) == sequence.reversed) {
                nextItem = item;
                nextState = 1;
                return;
            }
        }
        nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) calcNext();
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        Object result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
