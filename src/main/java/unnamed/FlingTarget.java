/** What a fling reference is bound to: it runs a fling from the velocity and the reference's boolean argument, and writes its frames into the animation state. */
package unnamed;

import androidx.compose.animation.core.AnimationState;

public interface FlingTarget {
    void fling(float velocity, boolean flag, AnimationState state);
}
