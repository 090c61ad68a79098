// Iterator over a slot map's slots: kind 1 gives its one entry once; kind 0 hands on an EntryList's own iterator.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import org.mozilla.javascript.Slot;

public final class EntryIterator implements Iterator<Slot> {
    public final int kind;
    public Slot entry;
    private final Iterator<Slot> slots;

    public EntryIterator(int kind) {
        this.kind = kind;
        this.slots = null;
    }

    public EntryIterator(Iterator<Slot> slots) {
        this.kind = 0;
        this.slots = slots;
    }

    @Override
    public boolean hasNext() {
        return kind == 0 ? slots.hasNext() : entry != null;
    }

    @Override
    public Slot next() {
        if (kind == 0) {
            return slots.next();
        }
        Slot next = entry;
        if (next == null) {
            throw new NoSuchElementException();
        }
        entry = null;
        return next;
    }
}
