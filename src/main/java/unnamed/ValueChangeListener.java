// Told when an animated value changes; Lottie's AnimationListener under the name the files use.
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface ValueChangeListener extends BaseKeyframeAnimation.AnimationListener {
    void onValuesChanged();

    @Override
    default void onValueChanged() {
        onValuesChanged();
    }
}
