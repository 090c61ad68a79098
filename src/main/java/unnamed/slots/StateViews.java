// The composable that SwitchedLambda2 calls as StateViews.stateView, registering that lambda from its restart group.
package unnamed.slots;

import unnamed.SwitchedLambda2;

public final class StateViews {
    private StateViews() {
    }

    /** The first content while the flag is set, else the second. */
    public static void stateView(boolean flag, xe7 shown, nu8 other, ea3 composer, int changed) {
        composer.f0(-282945790);
        SlotComposablesKt.StateView(flag, shown, other, composer.composer, 0);
        SwitchedHosts.end(composer, new SwitchedLambda2(flag, shown, other, changed));
    }
}
