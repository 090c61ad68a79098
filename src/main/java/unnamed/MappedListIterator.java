// ListIterator over a MappedList's source that maps each element through the list's function as it is read.
package unnamed;

import java.util.ListIterator;

public final class MappedListIterator implements ListIterator {
    public final MappedList owner;
    public final ListIterator backing;
    public final int kind;

    public MappedListIterator(MappedList owner, ListIterator backing, int kind) {
        this.owner = owner;
        this.backing = backing;
        this.kind = kind;
    }

    @Override public boolean hasNext() { return backing.hasNext(); }
    @Override public Object next() { return owner.mapper.apply(backing.next()); }
    @Override public boolean hasPrevious() { return backing.hasPrevious(); }
    @Override public Object previous() { return owner.mapper.apply(backing.previous()); }
    @Override public int nextIndex() { return backing.nextIndex(); }
    @Override public int previousIndex() { return backing.previousIndex(); }
    @Override public void remove() { backing.remove(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
