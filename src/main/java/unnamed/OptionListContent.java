// The build copy of OptionListContent: kind 1, the grid of one or two rows (home's Keep listening). Kind 0, the option
// column, waits with the whole file in src/pending/java/unnamed/OptionListContent.java. The shrunk names of the grid are
// unnamed.grid's, imported one by one.
package unnamed;

import java.util.List;

import androidx.compose.foundation.layout.BoxScope;
import unnamed.grid.a65;
import unnamed.grid.c65;
import unnamed.grid.d65;
import unnamed.grid.dd4;
import unnamed.grid.ea3;
import unnamed.grid.eq1;
import unnamed.grid.fd4;
import unnamed.grid.g93;
import unnamed.grid.gd4;
import unnamed.grid.jx3;
import unnamed.grid.kg1;
import unnamed.grid.kg4;
import unnamed.grid.lf8;
import unnamed.grid.mn;
import unnamed.grid.n48;
import unnamed.grid.o62;
import unnamed.grid.pj3;
import unnamed.grid.qd3;
import unnamed.grid.qk4;
import unnamed.grid.ql5;
import unnamed.grid.tl5;
import unnamed.grid.yb1;

/**
 * One composable body chosen by kind. Kind 0 comes from the (p83, ht5, float) constructor and
 * draws a column of option rows. Kind 1 comes from the list constructor and draws a grid. The
 * types held in payload and holder depend on kind.
 */
public final class OptionListContent implements g93 {
    public final int kind;
    public final Object payload;
    public final Object holder;
    public final float scale;

    /**
     * Here scale is the padding that is added to each computed row height.
     */
    public OptionListContent(List list, float padding, yb1 itemContent) {
        this.kind = 1;
        this.payload = list;
        this.scale = padding;
        this.holder = itemContent;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Object holder = this.holder;
        Object payload = this.payload;
        kotlin.Unit unit = dd9.a;
        int rows = 1;
        ql5 baseModifier = ql5.b;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("kind 0 waits in src/pending");
            default:
                {
                    List list = (List) payload;
                    yb1 itemContent = (yb1) holder;
                    BoxScope boxScope = (BoxScope) receiver;
                    ea3 composer = new ea3((androidx.compose.runtime.Composer) composerArg);
                    int changed = (Integer) changedArg;
                    // When bits 1 and 2 are clear, the receiver's state is computed here: 4 if g
                    // reports a change, else 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(boxScope) ? 4 : 2;
                    }
                    if (composer.U(changed & 1, (changed & 0x13) != 18)) {
                        // more than six entries are split over two rows
                        if (list.size() > 6) {
                            rows = 2;
                        }
                        dd4 gridState = fd4.a(0, 3, composer);
                        // Holds either 1 or 2 rows.
                        qd3 cells = new qd3(rows);
                        mn insetsSource = kg4.t(composer).g;
                        jx3 flingBehavior = d65.r(new qk4(insetsSource, 15), composer);
                        tl5 fillWidth = n48.f(baseModifier, 1.0f);
                        composer.d0(1964304743);
                        o62 density = (o62) composer.k(kg1.h);
                        lf8 themeLocal = c65.b;
                        // Twice the converted size of style j, plus twice that of style k. If A
                        // gives 20 and 14, titleHeight is 40 and rowHeight is 28 + 40 = 68.
                        float titleHeight = density.A(((a65) composer.k(themeLocal)).b.j.b.c) * 2.0f;
                        float rowHeight = density.A(((a65) composer.k(themeLocal)).b.k.b.c) * 2.0f + titleHeight;
                        composer.q(false);
                        // Height is (padding + rowHeight) * rows. With padding 8, rowHeight 68 and
                        // 2 rows this gives 152.
                        tl5 gridModifier = gd4.a(boxScope, n48.h(fillWidth, (this.scale + rowHeight) * rows));
                        boolean listChanged = composer.i(list);
                        Object gridContent = composer.R();
                        // The grid content is rebuilt only when i reports the list changed or
                        // nothing is stored yet.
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
