// Styles a window's system bars through WindowInsetsControllerCompat.
package unnamed;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public class WindowController {
    private final WindowInsetsControllerCompat controller;

    public WindowController(Window window, InsetsController insets) {
        controller = new WindowInsetsControllerCompat(window, insets.view);
    }

    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }
}
