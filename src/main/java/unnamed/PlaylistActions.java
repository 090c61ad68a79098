// The screens' handle on the app's navigation controller.
package unnamed;

import androidx.navigation.NavController;

public final class PlaylistActions {
    public final NavController navController;

    public PlaylistActions(NavController navController) {
        this.navController = navController;
    }

    public static void open(PlaylistActions actions, String route) {
        actions.navController.navigate(route);
    }
}
