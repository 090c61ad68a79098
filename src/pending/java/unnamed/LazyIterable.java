package unnamed;

import java.util.Iterator;

/**
 * Work is deferred: each iterator() call builds a fresh LazyIterator over this instance.
 */
public final class LazyIterable implements Traversable {
    public final Traversable source;
    public final boolean reversed;
    public final Function1 transform;

    public LazyIterable(Traversable source, boolean reversed, Function1 transform) {
        // A null transform is rejected at construction.
        transform.getClass();
        this.source = source;
        this.reversed = reversed;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        return new LazyIterator(this);
    }
}
