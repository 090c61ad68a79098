/*
 * Lazy Sequence holding a source, a reversed flag and a transform; each iterator call builds a new
 * LazyIterator over this object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class LazyIterable implements Sequence {
    public final Sequence source;
    public final boolean reversed;
    public final Function1 transform;

    public LazyIterable(Sequence source, boolean reversed, Function1 transform) {
        // Only transform is null-checked.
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
