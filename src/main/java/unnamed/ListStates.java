// A remembered lazy list state (rememberLazyListState).
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class ListStates {
    private ListStates() {
    }

    public static ListState rememberListState(int defaults, int unused, Composer composer) {
        return new ListState(LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3));
    }
}
