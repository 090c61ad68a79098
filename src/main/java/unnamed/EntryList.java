// Rhino's EmbeddedSlotMap as ValueMap uses it: the map a single-entry ValueMap grows into; past Rhino's size limit it becomes a ValueMap.
package unnamed;

import java.util.Iterator;
import org.mozilla.javascript.CompoundOperationMap;
import org.mozilla.javascript.EmbeddedSlotMap;
import org.mozilla.javascript.Slot;
import org.mozilla.javascript.SlotMap;
import org.mozilla.javascript.SlotMapAccess;
import org.mozilla.javascript.SlotMapOwner;

public final class EntryList extends EmbeddedSlotMap implements EntryStore {
    public int count() {
        return size();
    }

    @Override
    public void put(SlotMapOwner owner, Slot entry) {
        add(owner, entry);
    }

    @Override
    public Slot get(int index, Object key) {
        return query(key, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Slot compute(int index, CompoundOperationMap compoundOp, SlotMap.SlotComputer computer, SlotMapOwner owner, Object key) {
        return compute(owner, compoundOp, key, index, computer);
    }

    @Override
    public Slot computeIfAbsent(SlotMapOwner owner, Object key, int index) {
        return modify(owner, key, index, 0);
    }

    @Override
    public Iterator<Slot> iterator() {
        return new EntryIterator(super.iterator());
    }

    @Override
    protected void promoteMap(SlotMapOwner owner, Slot newSlot) {
        SlotMapAccess.setMap(owner, new ValueMap(this, newSlot));
    }
}
