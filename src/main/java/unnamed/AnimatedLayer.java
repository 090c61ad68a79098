// A layer's animations (BaseLayer's part that drives them): each added one follows the layer's progress.
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.ArrayList;
import java.util.List;

public final class AnimatedLayer {
    public final List<BaseKeyframeAnimation> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation animation) {
        animations.add(animation.animation);
    }

    public void setProgress(float progress) {
        for (BaseKeyframeAnimation animation : animations) {
            animation.setProgress(progress);
        }
    }
}
