/*
 * When a composable effect is disposed, restores window settings: it sets the light-status-bar
 * appearance to the opposite of the stored flag through an insets controller matched to the API
 * level, and clears the keep-screen-on flag unless keepScreenOn is true. A null window makes
 * dispose do nothing.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowFlagDisposable implements DisposableEffectResult {
    public final Window window;
    public final boolean lightStatusBars;
    public final boolean keepScreenOn;

    public WindowFlagDisposable(Window window, boolean z, boolean z2) {
        this.window = window;
        this.lightStatusBars = z;
        this.keepScreenOn = z2;
    }

    @Override
    public final void dispose() {
        Window $this$SystemUiController = this.window;
        if (!($this$SystemUiController == null)) {
            boolean z = this.lightStatusBars;
            boolean z2 = this.keepScreenOn;
            View decorView = $this$SystemUiController.getDecorView();
            SystemBarsController systemBarsController = new SystemBarsController(decorView);
            // API 35 and up, API 30 to 34, and older levels each get their own controller, all
            // wrapping the same decor-view bar controller.
            int sdkInt = Build.VERSION.SDK_INT;
            (sdkInt >= 35 ? new Api35Controller($this$SystemUiController, systemBarsController)
                    : sdkInt >= 30 ? new Api30Controller($this$SystemUiController, systemBarsController)
                    : new LegacyController($this$SystemUiController, systemBarsController)).setLightStatusBars(!z);
            if (!z2) {
                // 128 is FLAG_KEEP_SCREEN_ON.
                $this$SystemUiController.clearFlags(128);
            }
        }
    }
}
