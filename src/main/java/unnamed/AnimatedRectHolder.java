package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.ui.geometry.Rect;

public final class AnimatedRectHolder {
    public Rect cachedRect;
    public final Animatable<Float, AnimationVector1D> scaleValue;
    public final Animatable<Float, AnimationVector1D> alphaValue;
    public final Animatable<Float, AnimationVector1D> cornerValue;

    public final Animatable<Float, AnimationVector1D> leftValue;
    public final Animatable<Float, AnimationVector1D> topValue;
    public final Animatable<Float, AnimationVector1D> rightValue;
    public final Animatable<Float, AnimationVector1D> bottomValue;

    /**
     * Every animated value starts at 0, and the cached rectangle starts as Rect.Companion.getZero().
     */
    public AnimatedRectHolder() {
        Animatable<Float, AnimationVector1D> animatedValue = AnimatableKt.Animatable(0.0f, 0.01f);
        scaleValue = animatedValue;
        Animatable<Float, AnimationVector1D> animatedValue2 = AnimatableKt.Animatable(0.0f, 0.01f);
        alphaValue = animatedValue2;
        Animatable<Float, AnimationVector1D> animatedValue3 = AnimatableKt.Animatable(0.0f, 0.01f);
        cornerValue = animatedValue3;
        leftValue = AnimatableKt.Animatable(0.0f, 0.01f);
        topValue = AnimatableKt.Animatable(0.0f, 0.01f);
        rightValue = AnimatableKt.Animatable(0.0f, 0.01f);
        bottomValue = AnimatableKt.Animatable(0.0f, 0.01f);
        cachedRect = Rect.Companion.getZero();
    }

    public final Rect currentRect() {
        float left = leftValue.getValue();
        float top = topValue.getValue();
        float right = rightValue.getValue();
        float bottom = bottomValue.getValue();
        Rect rectValue = cachedRect;
        // A new Rect is allocated only when an edge changed, so repeated calls return the
        // same instance. Float != makes a NaN edge count as changed every time.
        if (left != rectValue.getLeft() || top != rectValue.getTop() || right != rectValue.getRight() || bottom != rectValue.getBottom()) {
            cachedRect = new Rect(left, top, right, bottom);
        }
        return cachedRect;
    }

}
