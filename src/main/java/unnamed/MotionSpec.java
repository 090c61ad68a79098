// An animation spec for the home content's float animations.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public final class MotionSpec {
    public final AnimationSpec spec;

    public MotionSpec(AnimationSpec spec) {
        this.spec = spec;
    }
}
