// Compose's animateFloatAsState, as a state of the lyric line.
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;

public final class AnimationHelpers {
    public static IndexState animateFloat(float target, AnimationSpec spec, String label, androidx.compose.runtime.Composer composer, int changed, int mask) {
        return new StateHolder(AnimateAsStateKt.animateFloatAsState(target, spec, 0.01F, label == null ? "FloatAnimation" : label, null, Composer.unwrap(composer), 0, 0));
    }
}
