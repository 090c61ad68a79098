// The fast scroller's last target index, held as Compose state (MutableIntState). ScrollSyncLambda names it
// HeaderCallbacks, the name the playlist page's header actions have in package unnamed, so that file imports this one.
package unnamed.scroll;

import androidx.compose.runtime.MutableIntState;

public final class HeaderCallbacks {
    private final MutableIntState state;

    public HeaderCallbacks(MutableIntState state) {
        this.state = state;
    }

    public int get() {
        return state.getIntValue();
    }

    public void set(int value) {
        state.setIntValue(value);
    }
}
