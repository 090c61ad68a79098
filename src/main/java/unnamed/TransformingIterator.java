// Iterator that hands each element of a backing iterator through entryValue (Guava's TransformedIterator).
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformingIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object entryValue(Object element);

    @Override public final boolean hasNext() { return backingIterator.hasNext(); }
    @Override public final Object next() { return entryValue(backingIterator.next()); }
    @Override public final void remove() { backingIterator.remove(); }
}
