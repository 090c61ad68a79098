/*
 * Grouping that also hands out an iterator over its source elements and derives the key of any
 * element.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.Grouping;

public interface KeyedSource extends Grouping {
    Object keyOf(Object obj);

    Iterator sourceIterator();
}
