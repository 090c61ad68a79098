// The view whose window insets a window controller styles.
package unnamed;

import android.view.View;

public class InsetsController {
    public final View view;

    public InsetsController(View view) {
        this.view = view;
    }
}
