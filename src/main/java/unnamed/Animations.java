// animateFloatAsState with the given spec and label.
package unnamed;

import androidx.compose.runtime.Composer;

public final class Animations {
    private Animations() {
    }

    public static IndexState animateFloat(float target, MotionSpec spec, String label, Composer composer, int changed, int defaults) {
        return new StateHolder(androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(target, spec.spec, 0.01f, label, null, composer, 0, 16));
    }
}
