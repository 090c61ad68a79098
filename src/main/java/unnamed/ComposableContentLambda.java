/*
 * Composable content lambda that nests itself. Kind 0 re-creates this object with kind 1 and hands
 * it, wrapped by i10.e0, to j08.g. Kind 1 builds a modifier and passes the shared lazy state and a
 * tp6 content lambda to xp1.p; that lambda is kind 2 and carries items, scope, list state,
 * onDismiss and visible state. All six captured values travel unchanged down this chain, and both
 * kinds return dd9.a.
 */
package unnamed;

import java.util.List;

import unnamed.sheet.aj5;
import unnamed.sheet.co0;
import unnamed.sheet.dd9;
import unnamed.sheet.ef6;
import unnamed.sheet.ht5;
import unnamed.sheet.i10;
import unnamed.sheet.ie6;
import unnamed.sheet.j08;
import unnamed.sheet.n48;
import unnamed.sheet.tp6;
import unnamed.sheet.xn1;
import unnamed.sheet.xp1;
import unnamed.grid.ea3;
import unnamed.grid.g93;
import unnamed.grid.ql5;
import unnamed.grid.tl5;

public final class ComposableContentLambda implements g93 {
    public final int kind;
    public final ef6 lazyState;
    public final List items;
    public final xn1 scope;
    public final aj5 listState;
    public final n83 onDismiss;
    public final ht5 visibleState;

    public ComposableContentLambda(ef6 lazyState, List items, xn1 scope, aj5 listState, n83 onDismiss, ht5 visibleState, int kind) {
        this.kind = kind;
        this.lazyState = lazyState;
        this.items = items;
        this.scope = scope;
        this.listState = listState;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.kind;
        dd9 unit = dd9.a;
        switch (i) {
            case 0: {
                ie6 contentScope = (ie6) receiver;
                ea3 composer = (ea3) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The second argument is false only when changed has the 16 bit set and the 1 bit
                // clear: 16 gives false, while 17 or 0 give true. On false, composer.X() runs
                // instead of the content.
                if (composer.U(changed & 1, (changed & 17) != 16)) {
                    // Same captured values with kind 1, so the inner call runs the default branch
                    // below.
                    j08.g(null, i10.e0(756374765, true, new ComposableContentLambda(this.lazyState, this.items, this.scope, this.listState, this.onDismiss, this.visibleState, 1), composer), composer, 48, 1);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                co0 contentScope = (co0) receiver;
                ea3 composer = (ea3) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.U(changed & 1, (changed & 17) != 16)) {
                    tl5 modifier = n48.d(ql5.b, 1.0f);
                    List list = this.items;
                    xn1 coroutineScope = this.scope;
                    ef6 lazyState = this.lazyState;
                    // lazyState goes both as the first argument to xp1.p and into tp6, so both
                    // read the same state object.
                    xp1.p(lazyState, modifier, null, null, 0, 0.0f, null, null, false, null, null, null, i10.e0(98917790, true, new tp6(list, coroutineScope, lazyState, this.listState, this.onDismiss, this.visibleState, 2), composer), composer, 48, 16380);
                } else {
                    composer.X();
                }
                return unit;
            }
        }
    }
}
