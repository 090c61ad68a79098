// The window controller the code picks for its SDK level; WindowInsetsControllerCompat picks its own.
package unnamed;

import android.view.Window;

public final class Api30WindowController extends WindowController {
    public Api30WindowController(Window window, InsetsController insets) {
        super(window, insets);
    }
}
