package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler {
    public void applyToWindow(Window window) {
    }

    /**
     * The two flags choose both the bar colours and the icon appearance, so the colour and the
     * icon setting always move together for each bar.
     */
    public void applyStyle(dp8 statusBarStyle, dp8 navigationBarStyle, Window window, View view, boolean darkStatusBarIcons, boolean darkNavigationBarIcons) {
        // These calls throw NullPointerException for a null argument before the window is touched.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();

        m48.u(window, false);
        // When the flag is true, field b is used, and otherwise field a; the navigation bar
        // follows the same rule.
        window.setStatusBarColor(darkStatusBarIcons ? statusBarStyle.b : statusBarStyle.a);
        window.setNavigationBarColor(darkNavigationBarIcons ? navigationBarStyle.b : navigationBarStyle.a);

        gm6 viewController = new gm6(view);

        f68 insetsController;

        // Three paths by API level: 35 and up, 30 to 34, and below 30.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new hq9(window, viewController);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new fq9(window, viewController);
        } else {
            insetsController = new eq9(window, viewController);
        }

        // The arguments are negated, so asking for dark icons passes false.
        insetsController.q(!darkStatusBarIcons);
        insetsController.p(!darkNavigationBarIcons);
    }
}
