// Compose's updateChangedFlags under its shrunk name.
package unnamed.slots;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class nq1 {
    private nq1() {
    }

    public static int f0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
