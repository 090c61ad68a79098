// The window controller the code picks for its SDK level; WindowInsetsControllerCompat picks its own.
package unnamed;

import android.view.Window;

public final class Api35WindowController extends WindowController {
    public Api35WindowController(Window window, InsetsController insets) {
        super(window, insets);
    }
}
