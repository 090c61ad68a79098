/*
 * Bundles a target with five values at construction and, when invoked with an ea3 and an Integer,
 * passes those values, the ea3 and a flags value to the target's a method, then returns dd9.a.
 */
package unnamed;

import unnamed.slots.d93;
import unnamed.slots.ea3;
import unnamed.slots.iw1;
import unnamed.slots.nq1;
import unnamed.slots.nw1;
import unnamed.slots.tl5;

public final class DeferredComposeAction implements d93 {
    public final tl5 modifier;
    public final nw1 item;
    public final int index;
    public final Long id;
    public final iw1 target;
    public final long value;

    // The last argument is accepted but not used.
    public DeferredComposeAction(iw1 target, Long id, int index, nw1 item, tl5 modifier, long value, int variant) {
        this.target = target;
        this.id = id;
        this.index = index;
        this.item = item;
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ea3 composer = (ea3) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked by getClass above; the flags passed on come
        // from nq1.f0 applied to a fixed constant instead.
        int changedFlags = nq1.f0(199681);
        this.target.a(this.id, this.index, this.item, this.modifier, this.value, composer, changedFlags);
        return dd9.a;
    }
}
