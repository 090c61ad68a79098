package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.geometry.Rect;

public final class AnimatedRectHolder {
    public Rect cachedRect;
    public final MutableFloatState scaleValue;
    public final MutableFloatState alphaValue;
    public final MutableFloatState cornerValue;

    public final MutableFloatState leftValue;
    public final MutableFloatState topValue;
    public final MutableFloatState rightValue;
    public final MutableFloatState bottomValue;

    /**
     * Every animated value starts at 0, and the cached rectangle starts as Rect.Companion.getZero().
     */
    public AnimatedRectHolder() {
        MutableFloatState animatedValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        scaleValue = animatedValue;
        MutableFloatState animatedValue2 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        alphaValue = animatedValue2;
        MutableFloatState animatedValue3 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        cornerValue = animatedValue3;
        leftValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        topValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        rightValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        bottomValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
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
