package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

public final class ListState {
    public final LazyListState state;

    public ListState(LazyListState state) {
        this.state = state;
    }

    /** The list's layout as last measured. */
    public ListLayoutInfo layoutInfo() {
        return new ListLayoutInfo(state.getLayoutInfo());
    }
}
