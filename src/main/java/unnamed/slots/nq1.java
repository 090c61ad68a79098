// Compose's updateChangedFlags under its shrunk name, and the read of a float state's value (ActionTask kind 15).
package unnamed.slots;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

public final class nq1 {
    private nq1() {
    }

    public static int f0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The state's value as a float. */
    public static float j(State state) {
        return ((Number) state.getValue()).floatValue();
    }
}
