// The column the sheet's list is laid in, with its modifier (none here) and content; the rest are its defaults.
package unnamed.sheet;

import unnamed.grid.ea3;
import unnamed.grid.g93;
import unnamed.grid.tl5;

public final class j08 {
    private j08() {
    }

    public static void g(tl5 modifier, Object content, ea3 composer, int changed, int defaults) {
        SheetNamesKt.SheetListColumn((g93) content, composer.composer, 0);
    }
}
