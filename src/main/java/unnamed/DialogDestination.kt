/** A dialog destination of DialogNavigator: its window properties and the content it shows. */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

class DialogDestination(
    navigator: DialogNavigator,
    val dialogProperties: DialogProperties,
    val content: @Composable (NavBackStackEntry) -> Unit,
) : NavDestination(navigator), FloatingWindow

/** The content a new dialog destination starts with: none. */
object DialogComposables {
    val content: @Composable (NavBackStackEntry) -> Unit = {}
}
