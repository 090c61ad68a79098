/*
 * Wraps an iterator over map entries so that each element it yields is that entry's value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends TransformingIterator {
    public EntryValueIterator(Iterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public final Object entryValue(Object element) {
        return ((Map.Entry) element).getValue();
    }
}
