package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed flags a restart lambda hands its composable (Compose's updateChangedFlags). */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int changedFor(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
