/*
 * Read-through list view that applies a mapper to each element of a backing list on access. Size,
 * emptiness and removals go straight to the backing list. Nothing is cached, so the mapper runs on
 * every get and on each step of the iterator.
 */
package unnamed;

import com.google.common.base.Function;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {
    public final List list;
    public final Function mapper;

    public MappedList(Function valueMapper, List source) {
        // Fails with NullPointerException right away when source is null.
        source.getClass();
        this.list = source;
        this.mapper = valueMapper;
    }

    @Override
    public final Object get(int i2) {
        return this.mapper.apply(this.list.get(i2));
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i2) {
        return new MappedListIterator(this, this.list.listIterator(i2), 0);
    }

    @Override
    public final Object remove(int i2) {
        // Removes the element from the backing list and returns its mapped form.
        return this.mapper.apply(this.list.remove(i2));
    }

    @Override
    public final void removeRange(int i2, int i3) {
        // Clearing the backing sublist removes indexes i2 inclusive to i3 exclusive from the
        // source.
        this.list.subList(i2, i3).clear();
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
