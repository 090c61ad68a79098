/*
 * A no-argument supplier whose mode, fixed at construction, picks what it reads from a StateOwner.
 * Mode 0 wraps the packed long in a PackedValue, and any other mode reads a Boolean from the
 * owner's State entry.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
    public final int arrayValues;
    public final StateOwner owner;

    public ValueSupplier2(StateOwner stateOwner, int mode) {
        this.arrayValues = mode;
        this.owner = stateOwner;
    }

    @Override
    public final Object invoke() {
        int mode = arrayValues;
        StateOwner stateOwner = owner;
        switch (mode) {
            case 0:
                long packed = stateOwner.packedValue;
                return new PackedValue(packed);
            default:
                StateEntry entry = stateOwner.entry;
                // The State is read afresh on each call and must hold a Boolean; a missing entry
                // gives false.
                return entry != null ? ((Boolean) ((State) entry.state).getValue()).booleanValue() : false;
        }
    }
}
