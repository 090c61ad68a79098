package unnamed;

import androidx.compose.runtime.MutableState;

/** The playback speed dialog's states, as MultiActionLambda2 kind 24 sets them. */
public final class DialogStates {
    private DialogStates() {}

    /** Marks the speed as a custom one (not one of the presets), or not. */
    public static void setChanged(MutableState custom, boolean changed) {
        custom.setValue(changed);
    }
}
