// The arrow's rotation in degrees, kept in a Compose float state so the icon redraws when it turns.
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public final class RotationHolder {
    public final MutableFloatState state;

    public RotationHolder(MutableFloatState state) {
        this.state = state;
    }

    public float get() {
        return state.getFloatValue();
    }

    public void set(float degrees) {
        state.setFloatValue(degrees);
    }
}
