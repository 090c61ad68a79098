// A horizontal lazy grid (foundation's LazyHorizontalGrid) with its rows, modifier, state, content padding and content;
// the other arguments are its defaults (defaults 1008).
package unnamed.grid;

import unnamed.p83;

public final class eq1 {
    private eq1() {
    }

    public static void b(qd3 cells, tl5 modifier, dd4 state, jx3 contentPadding, Object reverseLayout, Object verticalArrangement, Object horizontalArrangement, boolean userScrollEnabled, Object flingBehavior, p83 content, ea3 composer, int changed, int defaults) {
        GridNamesKt.OptionGrid(cells, modifier, state, contentPadding, content, composer.composer, 0);
    }
}
