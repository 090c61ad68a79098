// The composable that SwitchedLambda2 calls as f68.f, registering that lambda from its restart group.
package unnamed.slots;

import unnamed.SwitchedLambda2;

public final class f68 {
    private f68() {
    }

    /** The text, while the flag is set. */
    public static void f(String text, boolean flag, tl5 modifier, ea3 composer, int changed) {
        composer.f0(1529734115);
        SlotComposablesKt.FlagText(text, flag, modifier, composer.composer, 0);
        SwitchedHosts.end(composer, new SwitchedLambda2(text, flag, modifier, changed));
    }
}
