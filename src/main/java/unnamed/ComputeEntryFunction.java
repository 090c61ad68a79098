// ValueMap's compute on its LinkedHashMap: the slot computer gets the key, index, existing slot, compound operation and owner; a null result removes the entry.
package unnamed;

import java.util.function.BiFunction;
import org.mozilla.javascript.CompoundOperationMap;
import org.mozilla.javascript.Slot;
import org.mozilla.javascript.SlotMap;
import org.mozilla.javascript.SlotMapOwner;

public final class ComputeEntryFunction implements BiFunction<Object, Object, Object> {
    private final int index;
    private final CompoundOperationMap compoundOp;
    private final SlotMap.SlotComputer computer;
    private final SlotMapOwner owner;
    private final Object key;

    public ComputeEntryFunction(int index, CompoundOperationMap compoundOp, SlotMap.SlotComputer computer, SlotMapOwner owner, Object key) {
        this.index = index;
        this.compoundOp = compoundOp;
        this.computer = computer;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object apply(Object mapKey, Object existing) {
        return computer.compute(key, index, (Slot) existing, compoundOp, owner);
    }
}
