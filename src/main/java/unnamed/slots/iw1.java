// The list whose rows DeferredComposeAction composes again: a, under the name that lambda calls, shows one item's row
// and registers that lambda from its restart group.
package unnamed.slots;

import unnamed.DeferredComposeAction;

public final class iw1 {
    /** The item's row at its index, in the colour value when it is the item of the id. */
    public void a(Long id, int index, nw1 item, tl5 modifier, long value, ea3 composer, int changed) {
        composer.f0(-1946105406);
        SlotComposablesKt.ItemRow(id, index, item, modifier, value, composer.composer, 0);
        q97 scope = composer.u();
        if (scope != null) {
            scope.d = new DeferredComposeAction(this, id, index, item, modifier, value, changed);
        }
    }
}
