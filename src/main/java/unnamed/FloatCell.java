// A float held as Compose state (MutableFloatState).
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public final class FloatCell {
    private final MutableFloatState state;

    public FloatCell(MutableFloatState state) {
        this.state = state;
    }

    public float get() {
        return state.getFloatValue();
    }

    public void set(float value) {
        state.setFloatValue(value);
    }
}
