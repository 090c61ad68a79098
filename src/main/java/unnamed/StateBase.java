// Base of mutable state holders such as DragState.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class StateBase {
    /** The changed flags a restart lambda passes on (Compose's updateChangedFlags). */
    public static int mergeChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
