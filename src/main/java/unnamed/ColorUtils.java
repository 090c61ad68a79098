// The color content drawn on a given background color takes (material3's contentColorFor); ComposableLambda2 0 calls it.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static long colorFor(long color, Composer composer) {
        return BackgroundKt.contentColor(color, composer, 0);
    }
}
