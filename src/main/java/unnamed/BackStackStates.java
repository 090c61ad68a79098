// The navigation controller's current entry as a state (currentBackStackEntryAsState).
package unnamed;

import androidx.compose.runtime.Composer;

public final class BackStackStates {
    private BackStackStates() {
    }

    public static StateHolder rememberSavedState(PlaylistActions actions, Composer composer) {
        return new StateHolder(HomeBodyKt.savedEntryState(actions.navController, composer, 0));
    }
}
