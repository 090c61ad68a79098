// A long held as Compose state (MutableLongState).
package unnamed;

import androidx.compose.runtime.MutableLongState;

public final class LongCell {
    private final MutableLongState state;

    public LongCell(MutableLongState state) {
        this.state = state;
    }

    public long get() {
        return state.getLongValue();
    }

    public void set(long value) {
        state.setLongValue(value);
    }
}
