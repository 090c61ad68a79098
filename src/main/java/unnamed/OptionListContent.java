// OptionListContent: kind 0, the option column (one clickable row a u62 option, the selected one in the highlight
// colour), and kind 1, the grid of one or two rows (home's Keep listening). The shrunk names are unnamed.grid's, imported
// one by one.
package unnamed;

import java.util.List;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import unnamed.grid.a65;
import unnamed.grid.c65;
import unnamed.grid.d65;
import unnamed.grid.dd4;
import unnamed.grid.df1;
import unnamed.grid.ea3;
import unnamed.grid.eq1;
import unnamed.grid.fd4;
import unnamed.grid.fn0;
import unnamed.grid.g93;
import unnamed.grid.gb4;
import unnamed.grid.gd4;
import unnamed.grid.he1;
import unnamed.sheet.ht5;
import unnamed.grid.iv8;
import unnamed.grid.iw8;
import unnamed.grid.j00;
import unnamed.grid.jx3;
import unnamed.grid.kg1;
import unnamed.grid.kg4;
import unnamed.grid.lf8;
import unnamed.grid.m81;
import unnamed.grid.mi7;
import unnamed.grid.mn;
import unnamed.grid.my5;
import unnamed.grid.n48;
import unnamed.grid.o62;
import unnamed.grid.o81;
import unnamed.grid.pd;
import unnamed.grid.pj3;
import unnamed.grid.qd3;
import unnamed.grid.qk4;
import unnamed.grid.ql5;
import unnamed.grid.sj7;
import unnamed.grid.sv5;
import unnamed.grid.taa;
import unnamed.grid.tj7;
import unnamed.grid.tl5;
import unnamed.grid.v04;
import unnamed.grid.wj0;
import unnamed.grid.x38;
import unnamed.grid.yb1;
import unnamed.grid.zk6;

/**
 * A Compose content lambda taking scope, composer and change bits, whose branch is fixed by kind.
 * Both constructors fill the same three fields, with different meanings.
 */
public final class OptionListContent implements g93 {
    public final int kind;
    public final Object payload;
    public final Object holder;
    /**
     * Kind 0 compares it with each option's X to choose the highlighted row; kind 1 adds it to
     * every grid row's height.
     */
    public final float scale;

    /**
     * Kind 1: padding is kept in scale, and itemContent is handed to the grid content along with
     * list.
     */
    public OptionListContent(List list, float padding, yb1 itemContent) {
        this.kind = 1;
        this.payload = list;
        this.scale = padding;
        this.holder = itemContent;
    }

    /**
     * Kind 0: onSelect and state are captured by every row's click lambda, and selectedValue is
     * kept in scale.
     */
    public OptionListContent(p83 onSelect, ht5 state, float selectedValue) {
        this.kind = 0;
        this.payload = onSelect;
        this.holder = state;
        this.scale = selectedValue;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Object holder = this.holder;
        Object payload = this.payload;
        kotlin.Unit unit = dd9.a;
        int rows = 1;
        ql5 baseModifier = ql5.b;
        // Compared with the value read back from the composer to decide whether a cached lambda
        // must be built.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Kind 0 takes the column branch; every other value, not just 1, takes the grid branch.
        switch (this.kind) {
            case 0:
                {
                    he1 modifierSetter = taa.i0;
                    he1 keyHashSetter = taa.l0;
                    he1 localMapSetter = taa.j0;
                    he1 policySetter = taa.k0;
                    p83 onSelect = (p83) payload;
                    ht5 state = (ht5) holder;
                    ColumnScope scope = (ColumnScope) receiver;
                    ea3 composer = new ea3((Composer) composerArg);
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // The second argument is false only when bit 4 is set and bit 0 is clear. So
                    // changed 16 passes false, while 17 or 0 pass true. When U returns false, the
                    // else branch skips the whole body.
                    if (composer.U(changed & 1, (changed & 0x11) != 16)) {
                        o81 columnPolicy = m81.a(j00.c, sv5.o0, composer, 0);
                        int hashCode = Long.hashCode(composer.T());
                        zk6 localMap = composer.m();
                        tl5 columnModifier = fn0.x(composer, baseModifier);
                        df1.d.getClass();
                        composer.h0();
                        boolean inserting = composer.S();
                        v04 factory = gb4.U0;
                        if (inserting) {
                            composer.l(factory);
                        } else {
                            composer.q0();
                        }
                        // The column and each row apply the setters in one order: policy, local
                        // map, key hash, then x38.u, then modifier. Keep both copies in step when
                        // changing one.
                        x38.w(policySetter, composer, columnPolicy);
                        x38.w(localMapSetter, composer, localMap);
                        x38.w(keyHashSetter, composer, hashCode);
                        x38.u(composer);
                        x38.w(modifierSetter, composer, columnModifier);
                        // This d0 call is paired with the q(false) after the loop, and each row
                        // ends with its own q(true). An early exit inside the loop would leave
                        // these calls unmatched.
                        composer.d0(-1699298501);
                        // u62 is an enum, since ordinal is used. g0 is walked in its stored order,
                        // one row per element.
                        for (u62 option : (Iterable<u62>) u62.g0) {
                            tl5 rowBase = n48.f(baseModifier, 1.0f);
                            boolean selectChanged = composer.g(onSelect);
                            // The non-short-circuit | runs all three composer checks on every
                            // pass, so the number of checks per row never depends on an earlier
                            // result.
                            boolean invalid = composer.e(option.ordinal()) | selectChanged | composer.g(state);
                            Object onClick = composer.R();
                            // The click lambda is rebuilt only when a check reports true or
                            // nothing was stored yet; otherwise the stored one is reused.
                            if (invalid || onClick == empty) {
                                onClick = new pd(2, onSelect, option, state);
                                composer.n0(onClick);
                            }
                            tl5 rowModifier = my5.m0(mi7.w(rowBase, false, null, (n83) onClick, 15), 16.0f);
                            wj0 alignment = sv5.m0;
                            tj7 rowPolicy = sj7.a(j00.a, alignment, composer, 48);
                            int rowHashCode = Long.hashCode(composer.T());
                            zk6 rowLocalMap = composer.m();
                            tl5 rowMaterialized = fn0.x(composer, rowModifier);
                            df1.d.getClass();
                            composer.h0();
                            if (composer.S()) {
                                composer.l(factory);
                            } else {
                                composer.q0();
                            }
                            x38.w(policySetter, composer, rowPolicy);
                            x38.w(localMapSetter, composer, rowLocalMap);
                            x38.w(keyHashSetter, composer, rowHashCode);
                            x38.u(composer);
                            x38.w(modifierSetter, composer, rowMaterialized);
                            String label = option.Y;
                            lf8 themeLocal = c65.b;
                            iw8 textStyle = ((a65) composer.k(themeLocal)).b.j;
                            long color;
                            // the option matching the current value is drawn in the highlight color
                            if (this.scale == option.X) {
                                // Each branch wraps its single theme read in its own d0 key and
                                // q(false), with a different key per branch.
                                composer.d0(-135937118);
                                color = ((a65) composer.k(themeLocal)).a.a;
                                composer.q(false);
                            } else {
                                composer.d0(-135834880);
                                color = ((a65) composer.k(themeLocal)).a.q;
                                composer.q(false);
                            }
                            iv8.b(label, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                            composer.q(true);
                        }
                        composer.q(false);
                        composer.q(true);
                    } else {
                        composer.X();
                    }
                    return unit;
                }
            default:
                {
                    List list = (List) payload;
                    yb1 itemContent = (yb1) holder;
                    BoxScope boxScope = (BoxScope) receiver;
                    ea3 composer = new ea3((Composer) composerArg);
                    int changed = (Integer) changedArg;
                    // With bits 1 and 2 of changed both clear, boxScope is checked, and 4 is ORed
                    // in when composer.g returns true, 2 otherwise. For changed 0 and a true
                    // check, changed becomes 4.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(boxScope) ? 4 : 2;
                    }
                    // Same skip test as the column, with mask 0x13: changed 18 passes false, while
                    // 4 from the scope check passes true.
                    if (composer.U(changed & 1, (changed & 0x13) != 18)) {
                        // more than six entries are split over two rows
                        if (list.size() > 6) {
                            rows = 2;
                        }
                        dd4 gridState = fd4.a(0, 3, composer);
                        qd3 cells = new qd3(rows);
                        mn insetsSource = kg4.t(composer).g;
                        jx3 flingBehavior = d65.r(new qk4(insetsSource, 15), composer);
                        tl5 fillWidth = n48.f(baseModifier, 1.0f);
                        composer.d0(1964304743);
                        o62 density = (o62) composer.k(kg1.h);
                        lf8 themeLocal = c65.b;
                        // Twice the b.c value of style j, converted with density.A.
                        float titleHeight = density.A(((a65) composer.k(themeLocal)).b.j.b.c) * 2.0f;
                        // Twice style k's value plus titleHeight. If density.A gave 20 for j and
                        // 16 for k, titleHeight would be 40 and rowHeight 72.
                        float rowHeight = density.A(((a65) composer.k(themeLocal)).b.k.b.c) * 2.0f + titleHeight;
                        composer.q(false);
                        // A fixed height of (scale + rowHeight) × rows. With scale 8, rowHeight 72
                        // and 7 entries, that is (8 + 72) × 2 = 160.
                        tl5 gridModifier = gd4.a(boxScope, n48.h(fillWidth, (this.scale + rowHeight) * rows));
                        // The pj3 content is rebuilt only when composer.i reports a change in list
                        // or nothing is stored yet.
                        boolean listChanged = composer.i(list);
                        Object gridContent = composer.R();
                        if (listChanged || gridContent == empty) {
                            gridContent = new pj3(list, itemContent, 0);
                            composer.n0(gridContent);
                        }
                        eq1.b(cells, gridModifier, gridState, flingBehavior, null, null, null, false, null, (p83) gridContent, composer, 0, 1008);
                    } else {
                        composer.X();
                    }
                    return unit;
                }
        }
    }
}
