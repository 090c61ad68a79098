// Compose's changed flags of a restarted composable (RecomposeScopeImplKt.updateChangedFlags).
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class Flags {
    public static int normalize(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
