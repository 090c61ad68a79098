package unnamed;

import java.util.Iterator;

/**
 * Pairs an iterator over items with keyOf, which maps an item to its key.
 */
public interface KeyedSource {
    Object keyOf(Object obj);

    Iterator sourceIterator();
}
