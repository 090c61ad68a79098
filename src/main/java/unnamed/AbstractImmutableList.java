/*
 * Base for immutable lists whose membership checks and iterators are all built on indexOf and
 * listIterator(int), which subclasses supply. Changes are declared as with-style methods that each
 * return an AbstractImmutableList. Bulk appends go through the builder from toBuilder, and subList
 * returns a SubListView over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractImmutableList extends ImmutableCollectionBase {
    @Override
    public final boolean contains(Object obj) {
        // An element is present exactly when indexOf finds it; -1 means no match.
        return indexOf(obj) != -1;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection c) {
        // An empty argument is contained in every list, even an empty one, so this returns true
        // before iterating.
        if ((c instanceof Collection) && c.isEmpty()) {
            return true;
        }
        // Each element costs one indexOf search, and the first element not found ends the loop
        // with false.
        for (Object obj : c) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    public abstract AbstractImmutableList filtered(ElementFilter elementFilter);

    public abstract ImmutableBuilder toBuilder();

    public abstract AbstractImmutableList withAppended(Object obj);

    public abstract AbstractImmutableList withInserted(int i, Object obj);

    public abstract AbstractImmutableList withReplaced(int i, Object obj);

    public abstract AbstractImmutableList withoutIndex(int i);

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        return new SubListView(this, i, i2);
    }

    /**
     * Starts from a builder holding this list, adds every element of c in c's iteration order, and
     * builds the result.
     */
    public AbstractImmutableList withAllAppended(Collection c) {
        ImmutableBuilder listBuilder = toBuilder();
        listBuilder.addAll(c);
        return listBuilder.build();
    }

    public AbstractImmutableList() {
        super(0);
    }
}
