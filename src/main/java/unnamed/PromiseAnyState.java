// The state of a Promise.any: the rejection reasons so far, the count still pending and its capability.
package unnamed;

import java.util.ArrayList;

public final class PromiseAnyState {
    public final ArrayList<Object> errors = new ArrayList<>();
    public int remaining = 1;
    public Object capability;

    public PromiseAnyState(PromiseCapability capability) {
        this.capability = capability;
    }
}
