// The window controller the code picks for its SDK level; WindowInsetsControllerCompat picks its own.
package unnamed;

import android.view.Window;

public final class Api30Controller extends WindowController {
    public Api30Controller(Window window, InsetsController insets) {
        super(window, insets);
    }
}
