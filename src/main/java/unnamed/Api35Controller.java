// The window controller the code picks for its SDK level; WindowInsetsControllerCompat picks its own.
package unnamed;

import android.view.Window;

public final class Api35Controller extends WindowController {
    public Api35Controller(Window window, InsetsController insets) {
        super(window, insets);
    }
}
