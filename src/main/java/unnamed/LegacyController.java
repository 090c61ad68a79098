// The window controller the code picks for its SDK level; WindowInsetsControllerCompat picks its own.
package unnamed;

import android.view.Window;

public final class LegacyController extends WindowController {
    public LegacyController(Window window, InsetsController insets) {
        super(window, insets);
    }
}
