// Material 3's pull-to-refresh state, with the pulled distance as a fraction of the threshold.
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class PullGestureState {
    public final PullToRefreshState state;

    public PullGestureState(PullToRefreshState state) {
        this.state = state;
    }

    public float distanceFraction() {
        return state.getDistanceFraction();
    }
}
