// The screens' handle on the app's navigation controller, with the back callback that pops it.
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

public final class PlaylistActions implements NavigationSink {
    public final NavController navController;
    /** Whether back presses may pop this controller's pages. */
    public boolean backEnabled = true;
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStack();
        }
    };

    public PlaylistActions(NavController navController) {
        this.navController = navController;
    }

    public static void open(PlaylistActions actions, String route) {
        actions.navController.navigate(route);
    }

    public static void navigate(PlaylistActions actions, String route) {
        open(actions, route);
    }

    public static void navigate(NavigationSink sink, String route) {
        sink.navigate(route);
    }

    @Override
    public void navigate(String route) {
        navController.navigate(route);
    }

    public boolean popBackStack() {
        return navController.popBackStack();
    }

    public int backStackSize() {
        return navController.getCurrentBackStack().getValue().size();
    }
}
