/*
 * Makes a window draw edge to edge, colours its status and navigation bars from the scrims of two
 * SystemBarStyle values, and sets each bar's light appearance from a boolean.
 */
package unnamed;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler {
    /**
     * Leaves the window untouched.
     */
    public void applyToWindow(Window window) {
    }

    public void applyStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean darkStatusBarIcons, boolean darkNavigationBarIcons) {
        // Calling getClass on each argument throws NullPointerException for a null one before
        // anything is changed.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();

        // Lets the window's content extend behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The same boolean that sets the icon appearance chooses which scrim the style returns.
        window.setStatusBarColor(statusBarStyle.getScrim$activity_release(darkStatusBarIcons));
        window.setNavigationBarColor(navigationBarStyle.getScrim$activity_release(darkNavigationBarIcons));

        WindowInsetsControllerCompat viewController = new WindowInsetsControllerCompat(window, view);

        WindowInsetsControllerCompat insetsController;

        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = viewController;
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = viewController;
        } else {
            insetsController = viewController;
        }

        // Inverted: a true flag turns light appearance off, and false turns it on.
        insetsController.setAppearanceLightStatusBars(!darkStatusBarIcons);
        insetsController.setAppearanceLightNavigationBars(!darkNavigationBarIcons);
    }
}
