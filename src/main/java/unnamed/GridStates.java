// A remembered lazy grid state (rememberLazyGridState) at the given first item and offset.
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;

public final class GridStates {
    private GridStates() {
    }

    public static GridState rememberGridState(int defaults, int unused, Composer composer) {
        return new GridState(LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3));
    }
}
