// A collection's indices (Kotlin's indices), as an iterable of IntRangeIterator.
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class Indices {
    private Indices() {
    }

    public static Iterable<Integer> indices(Collection collection) {
        int size = collection.size();
        return () -> (Iterator) new IntRangeIterator(size);
    }
}
