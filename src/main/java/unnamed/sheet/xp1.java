// A lazy column (foundation's LazyColumn) with its state, modifier and content; the other arguments are its defaults
// (defaults 16380).
package unnamed.sheet;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.grid.ea3;
import unnamed.grid.tl5;

public final class xp1 {
    private xp1() {
    }

    @SuppressWarnings("unchecked")
    public static void p(ef6 state, tl5 modifier, Object contentPadding, Object reverseLayout, int verticalArrangement, float spacing, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll, Object a, Object b, Object content, ea3 composer, int changed, int defaults) {
        SheetNamesKt.SheetLazyColumn(state, modifier, (Function1<LazyListScope, Unit>) content, composer.composer, 0);
    }
}
