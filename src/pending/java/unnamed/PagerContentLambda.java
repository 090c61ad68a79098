/*
 * Runs one of two steps against the composer, chosen by caseIndex. Case 0 derives an inset from a
 * value read through composer.k and passes it to nf.b, together with a case 1 instance of this
 * class. Any other case emits two nested nodes, each with a modifier built from an object cached
 * in the composer. The outer node runs overlay, and the inner one runs content when it is not
 * null. Whenever composer.U returns false, both cases call composer.X and nothing else.
 */
package unnamed;

public final class PagerContentLambda implements d93 {
    public final int caseIndex;
    public final b23 state;
    public final d93 content;
    public final boolean enabled;
    public final yb1 overlay;

    public PagerContentLambda(b23 state, d93 content, boolean enabled, yb1 overlay, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        dd9 unit = dd9.a;
        switch (i) {
            case 0: {
                ea3 composer = (ea3) composerArg;
                int changed = (Integer) changedArg;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    float current = ((oe2) composer.k(vy3.c)).X;
                    // A NaN reading counts as 0. For example, current 24 and wq0.h() 20 give 8 -
                    // (24 - 20) = 4, and xp1.B receives 4, 0 and 8.
                    float inset = 8.0F - ((Float.isNaN(current) ? 0.0F : current) - wq0.h());
                    nf.b(((oe2) xp1.B(new oe2(inset), new oe2(0.0F), new oe2(8.0F))).X,
                            i10.e0(-1980163584, true, new PagerContentLambda(this.state, this.content, this.enabled, this.overlay, 1), composer), composer, 384);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                ea3 composer = (ea3) composerArg;
                int changed = (Integer) changedArg;
                Integer zero = 0;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    // Using | rather than || makes all three composer checks run every time, even
                    // after one has reported a change.
                    boolean invalid = composer.i(this.state) | composer.g(this.content) | composer.h(this.enabled);
                    Object cached = composer.R();
                    wr emptySlot = jf1.a;
                    // A new kw1 is built only when a check reports a change or the slot holds
                    // jf1.a; otherwise the cached object is reused.
                    if (invalid || cached == emptySlot) {
                        cached = new kw1(this.state, this.content, this.enabled);
                        composer.n0(cached);
                    }
                    tl5 outerModifier = te0.E(ql5.b, (p83) cached);
                    xj0 alignment = sv5.Y;
                    n65 outerPolicy = un0.d(alignment, false);
                    int outerHash = Long.hashCode(composer.T);
                    zk6 outerLocals = composer.m();
                    tl5 outerMaterialized = fn0.x(composer, outerModifier);
                    // The calls from h0 through x38.w with taa.i0 follow a fixed order that is
                    // repeated for the inner node, and each h0 here is followed later by a
                    // q(true).
                    composer.h0();
                    if (composer.S) {
                        composer.l(gb4.U0);
                    } else {
                        composer.q0();
                    }
                    x38.w(taa.k0, composer, outerPolicy);
                    x38.w(taa.j0, composer, outerLocals);
                    Integer outerHashValue = outerHash;
                    x38.w(taa.l0, composer, outerHashValue);
                    x38.u(composer);
                    x38.w(taa.i0, composer, outerMaterialized);
                    // overlay runs after the outer node's values are set and before its q(true),
                    // with 0 as its second argument.
                    this.overlay.invoke(composer, zero);
                    composer.q(true);
                    boolean innerInvalid = composer.h(this.enabled) | composer.i(this.state);
                    Object innerCached = composer.R();
                    if (innerInvalid || innerCached == emptySlot) {
                        innerCached = new lw1(this.enabled, this.state, 0);
                        composer.n0(innerCached);
                    }
                    tl5 innerModifier = te0.E(ql5.b, (p83) innerCached);
                    n65 innerPolicy = un0.d(alignment, false);
                    int innerHash = Long.hashCode(composer.T);
                    zk6 innerLocals = composer.m();
                    tl5 innerMaterialized = fn0.x(composer, innerModifier);
                    composer.h0();
                    if (composer.S) {
                        composer.l(gb4.U0);
                    } else {
                        composer.q0();
                    }
                    x38.w(taa.k0, composer, innerPolicy);
                    x38.w(taa.j0, composer, innerLocals);
                    // The inner node's hash goes through re1.v, where the outer node used x38.w
                    // with taa.l0.
                    re1.v(innerHash, composer, taa.l0, composer);
                    x38.w(taa.i0, composer, innerMaterialized);
                    // Each branch passes its own constant to d0, and content is invoked only when
                    // it is not null; the q(false) below follows either branch.
                    if (this.content == null) {
                        composer.d0(39777878);
                    } else {
                        composer.d0(1802398475);
                        this.content.invoke(composer, zero);
                    }
                    composer.q(false);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return unit;
            }
        }
    }
}
