/*
 * Action that pairs a boolean state with a rotation angle. Mode 0 flips the flag and turns the
 * angle back by 180 degrees, and any other mode clears the flag and turns it forward by 180.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RotationToggleAction implements Function0 {
    public final int mode;
    public final MutableState flag;
    public final RotationHolder rotation;

    public RotationToggleAction(MutableState stateHolder, RotationHolder rotationHolder, int i) {
        this.mode = i;
        this.flag = stateHolder;
        this.rotation = rotationHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        RotationHolder rotationHolder = this.rotation;
        MutableState stateHolder = this.flag;
        switch (i) {
            case 0:
                stateHolder.setValue(!((Boolean) stateHolder.getValue()).booleanValue());
                // Angles accumulate instead of wrapping, so 0 becomes -180, then -360.
                rotationHolder.set(rotationHolder.get() - 180.0f);
                return unit;
            default:
                stateHolder.setValue(Boolean.FALSE);
                rotationHolder.set(rotationHolder.get() + 180.0f);
                return unit;
        }
    }
}
