/** The other receiver a fling reference may be bound to: it runs a fling from the velocity and the reference's boolean argument, and writes its frames into the animation state. */
package unnamed;

import androidx.compose.animation.core.AnimationState;

public interface BatchWorker {
    void fling(float velocity, boolean flag, AnimationState state);
}
