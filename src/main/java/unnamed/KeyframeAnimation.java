// A Lottie keyframe animation (BaseKeyframeAnimation) as the files use it.
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class KeyframeAnimation {
    public final BaseKeyframeAnimation animation;

    public KeyframeAnimation(BaseKeyframeAnimation animation) {
        this.animation = animation;
    }

    public Object getValue() {
        return animation.getValue();
    }

    public void addUpdateListener(ValueChangeListener listener) {
        animation.addUpdateListener(listener);
    }
}
