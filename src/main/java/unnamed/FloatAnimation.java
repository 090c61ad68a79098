// A Lottie keyframe animation of a Float.
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class FloatAnimation extends KeyframeAnimation {
    public FloatAnimation(BaseKeyframeAnimation animation) {
        super(animation);
    }
}
