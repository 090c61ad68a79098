/*
 * Packs one of five deferred composable calls into a single two-argument function. Each
 * constructor fixes kind and stores its arguments in first, second, flag and changedFlags. invoke
 * uses kind to cast them back and call the matching function with the composer it is given. Every
 * call passes changedFlags, with its lowest bit set, through nq1.f0, and every call returns dd9.a.
 */
package unnamed;

import unnamed.sheet.co0;
import unnamed.slots.Checks2;
import unnamed.slots.FlagButtons;
import unnamed.slots.ScopedToggles;
import unnamed.slots.StateViews;
import unnamed.slots.d93;
import unnamed.slots.ea3;
import unnamed.slots.f68;
import unnamed.slots.nq1;
import unnamed.slots.nu8;
import unnamed.slots.tl5;
import unnamed.slots.xe7;

public final class SwitchedLambda2 implements d93 {
    public final int kind;
    /**
     * Holds a tl5, String, co0 or xe7 depending on kind; invoke casts it back to the type its
     * constructor stored.
     */
    public final Object first;
    /**
     * Holds an n83, an nu8 or a String depending on kind.
     */
    public final Object second;
    public final boolean flag;
    public final int changedFlags;

    /**
     * Kind 0. The parameter order differs from the slot order, so p2 lands in first and p1 in
     * second.
     */
    public SwitchedLambda2(int p0, n83 p1, tl5 p2, boolean p3) {
        this.kind = 0;
        this.first = p2;
        this.second = p1;
        this.flag = p3;
        this.changedFlags = p0;
    }

    public SwitchedLambda2(boolean p0, xe7 p1, nu8 p2, int p3) {
        this.kind = 3;
        this.flag = p0;
        this.first = p1;
        this.second = p2;
        this.changedFlags = p3;
    }

    public SwitchedLambda2(co0 p0, boolean p1, n83 p2, int p3) {
        this.kind = 2;
        this.first = p0;
        this.flag = p1;
        this.second = p2;
        this.changedFlags = p3;
    }

    public SwitchedLambda2(n83 p0, String p1, boolean p2, int p3) {
        this.kind = 1;
        this.second = p0;
        this.first = p1;
        this.flag = p2;
        this.changedFlags = p3;
    }

    /**
     * Kind 4 is the only kind that puts a String in second.
     */
    public SwitchedLambda2(String p0, boolean p1, tl5 p2, int p3) {
        this.kind = 4;
        this.second = p0;
        this.flag = p1;
        this.first = p2;
        this.changedFlags = p3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 3 have their own cases; default serves kind 4, the only other value a
        // constructor sets.
        switch (this.kind) {
            case 0:
                ea3 composer = (ea3) p1;
                ((Integer) p2).getClass();
                // changedFlags | 1 forces the lowest bit on, so 6 becomes 7 and 7 stays 7.
                FlagButtons.flagButton(nq1.f0(this.changedFlags | 1), (n83) this.second, composer,(tl5) this.first, this.flag);

                return dd9.a;
            case 1:
                ea3 composer1 = (ea3) p1;
                ((Integer) p2).getClass();
                Checks2.checkRow((n83) this.second, (String) this.first, this.flag, composer1, nq1.f0(this.changedFlags | 1));

                return dd9.a;
            case 2:
                ea3 composer2 = (ea3) p1;
                ((Integer) p2).intValue();
                ScopedToggles.scopedToggle((co0) this.first, this.flag, (n83) this.second, composer2, nq1.f0(this.changedFlags | 1));

                return dd9.a;
            case 3:
                ea3 composer3 = (ea3) p1;
                ((Integer) p2).getClass();
                StateViews.stateView(this.flag, (xe7) this.first, (nu8) this.second, composer3, nq1.f0(this.changedFlags | 1));

                return dd9.a;
            default:
                ea3 composer5 = (ea3) p1;
                ((Integer) p2).getClass();
                f68.f((String) this.second, this.flag, (tl5) this.first, composer5, nq1.f0(this.changedFlags | 1));

                return dd9.a;
        }
    }
}
