// Goes back to the first page of the navigation, dropping the pages above it.
package unnamed;

import androidx.navigation.NavController;

public final class NavigatorUtils {
    public static void openRoot(PlaylistActions actions) {
        NavController navController = actions.navController;
        navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
    }
}
