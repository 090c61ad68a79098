// Placement of a layout that has no children: its placement block puts nothing on the scope.
package unnamed;

import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class PlacementHelpers {
    private PlacementHelpers() {
    }

    /** The placement block of a childless layout, at the given z-index: there is nothing to place. */
    public static void placeAt(PlacementScope scope, int zIndex) {
    }
}
