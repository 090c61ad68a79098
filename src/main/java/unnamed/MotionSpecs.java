package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;

public final class MotionSpecs {
    /** A default spring. */
    public static final MotionSpec DEFAULT = new MotionSpec(AnimationSpecKt.spring(1.0f, 1500.0f, null));

    private MotionSpecs() {
    }
}
