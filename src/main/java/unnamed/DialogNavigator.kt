/*
 * Navigator for dialog destinations. navigate pushes each entry onto the navigator state.
 * popBackStack pops up to the given entry, then marks transitions complete for every entry after
 * it.
 */
package unnamed

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator: Navigator<DialogDestination>() {

    override fun createDestination() = DialogDestination(this, DialogProperties(), DialogComposables.content)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?,
        navigatorExtras: Extras?,
    ) {
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        val items = state.backStack
        // If popUpTo is no longer in the back stack, indexOf returns -1, so every remaining entry
        // is marked complete.
        val index = items.value.indexOf(popUpTo)
        items.value.forEachIndexed { i, entry ->
            if (i > index) {
                state.markTransitionComplete(entry)
            }
        }
    }
}
