// The composable that SwitchedLambda2 calls as FlagButtons.flagButton, registering that lambda from its restart group.
package unnamed.slots;

import unnamed.SwitchedLambda2;
import unnamed.n83;

public final class FlagButtons {
    private FlagButtons() {
    }

    /** A button that shows the flag; a tap runs onClick. */
    public static void flagButton(int changed, n83 onClick, ea3 composer, tl5 modifier, boolean flag) {
        composer.f0(-1071830529);
        SlotComposablesKt.FlagButton(onClick, modifier, flag, composer.composer, 0);
        SwitchedHosts.end(composer, new SwitchedLambda2(changed, onClick, modifier, flag));
    }
}
