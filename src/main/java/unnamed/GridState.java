package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class GridState {
    public final LazyGridState state;

    public GridState(LazyGridState state) {
        this.state = state;
    }
}
