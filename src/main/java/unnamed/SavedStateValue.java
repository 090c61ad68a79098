// The current navigation entry, as the home content reads its saved state.
package unnamed;

import androidx.navigation.NavBackStackEntry;

public final class SavedStateValue {
    public final NavBackStackEntry entry;

    public SavedStateValue(NavBackStackEntry entry) {
        this.entry = entry;
    }

    public SavedStateStore savedStateHandle() {
        return new SavedStateStore(entry.getSavedStateHandle());
    }
}
