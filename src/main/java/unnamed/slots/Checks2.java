// The composable that SwitchedLambda2 calls as Checks2.checkRow, registering that lambda from its restart group.
package unnamed.slots;

import unnamed.SwitchedLambda2;
import unnamed.n83;

public final class Checks2 {
    private Checks2() {
    }

    /** A row of the title with its check box; a tap runs onClick (the Spotify import's playlist rows). */
    public static void checkRow(n83 onClick, String title, boolean checked, ea3 composer, int changed) {
        composer.f0(-1430216417);
        SlotComposablesKt.CheckRow(onClick, title, checked, composer.composer, 0);
        SwitchedHosts.end(composer, new SwitchedLambda2(onClick, title, checked, changed));
    }
}
