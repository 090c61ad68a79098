/*
 * Wraps an ActionTarget as a two-argument function that a composition calls with a Composer. The
 * branch is fixed when the object is built, so one instance always reaches the same target method.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 calls dispatchFirst, 1 calls dispatchSecond, and any other value calls dispatchThird.
 * Each call passes updateChangedFlags(7) and the composer and returns Unit.
 */
public final class ActionDispatcher implements Function2 {
    public final ActionTarget target;
    public final int kind;

    /**
     * The middle int argument is never stored. Only the target and the kind are kept.
     */
    public ActionDispatcher(ActionTarget target, int unused, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionTarget target = this.target;
        // The first argument must be a Composer, or the cast throws ClassCastException. The second
        // argument is never read.
        Composer composer = (Composer)param;
        switch (kind) {
            case 0:
                target.dispatchFirst(RecomposeScopeImplKt.updateChangedFlags(7), composer);
                return unit;
            case 1:
                target.dispatchSecond(RecomposeScopeImplKt.updateChangedFlags(7), composer);
                return unit;
            default:
                target.dispatchThird(RecomposeScopeImplKt.updateChangedFlags(7), composer);
                return unit;
        }
    }
}
