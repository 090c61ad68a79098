// The composable that SwitchedLambda2 calls as ScopedToggles.scopedToggle, registering that lambda from its restart group.
package unnamed.slots;

import unnamed.SwitchedLambda2;
import unnamed.n83;
import unnamed.sheet.co0;

public final class ScopedToggles {
    private ScopedToggles() {
    }

    /** A switch at the column's end; a tap runs onClick. */
    public static void scopedToggle(co0 column, boolean checked, n83 onClick, ea3 composer, int changed) {
        composer.f0(1824613985);
        SlotComposablesKt.ScopedToggle(column.scope, checked, onClick, composer.composer, 0);
        SwitchedHosts.end(composer, new SwitchedLambda2(column, checked, onClick, changed));
    }
}
