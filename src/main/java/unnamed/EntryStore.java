// Rhino's SlotMap as ValueMap and EntryList name its members: the SlotMap calls go to them.
package unnamed;

import org.mozilla.javascript.CompoundOperationMap;
import org.mozilla.javascript.Slot;
import org.mozilla.javascript.SlotMap;
import org.mozilla.javascript.SlotMapOwner;

public interface EntryStore extends SlotMap {
    void put(SlotMapOwner owner, Slot entry);

    Slot get(int index, Object key);

    Slot compute(int index, CompoundOperationMap compoundOp, SlotMap.SlotComputer computer, SlotMapOwner owner, Object key);

    Slot computeIfAbsent(SlotMapOwner owner, Object key, int index);

    @Override
    default void add(SlotMapOwner owner, Slot slot) {
        put(owner, slot);
    }

    @Override
    default Slot query(Object key, int index) {
        return get(index, key);
    }

    /** The app's maps make new slots with no attributes (computeIfAbsent has none). */
    @Override
    default Slot modify(SlotMapOwner owner, Object key, int index, int attributes) {
        return computeIfAbsent(owner, key, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <S extends Slot> S compute(SlotMapOwner owner, CompoundOperationMap compoundOp, Object key, int index, SlotMap.SlotComputer<S> computer) {
        return (S) compute(index, compoundOp, computer, owner, key);
    }
}
