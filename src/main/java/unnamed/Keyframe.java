/*
 * Holds one keyframe segment of an animation: start and end values, the frame where it begins, an
 * optional end frame, and either one interpolator or separate x and y interpolators. Progress
 * bounds are derived lazily from the composition's frame range and cached in fields, with
 * Float.MIN_VALUE marking "not yet computed". A keyframe without a composition reports the full 0
 * to 1 range, and one with no interpolator counts as static.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final LottieComposition composition;
    public final Object startValue;
    /**
     * endValue and endFrame stay mutable so they can be filled in after construction.
     * getEndProgress caches its first result, so endFrame must be set before that first call.
     */
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;
    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float. A real progress equal to it would simply be
     * recomputed on each call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF cp1 = null;
    public PointF cp2 = null;

    /**
     * Non animated value
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        // The range runs from just above zero to the largest float, the widest span the type
        // allows.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition,
                    Object startValue, Object endValue,
                    Interpolator xInterpolator,
                    Interpolator yInterpolator,
                    float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        // endFrame starts as null here, so until it is set getEndProgress reports 1, the end of
        // the composition.
        this.endFrame = null;
    }

    public Keyframe(LottieComposition composition,
                    Object startValue, Object endValue,
                    Interpolator interpolator,
                    Interpolator xInterpolator,
                    Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition,
                    Object startValue, Object endValue,
                    Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Object startValue, Object endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Without a composition there is no frame range, so the whole span ending at 1 is
        // reported.
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float frameDif = endFrame - startFrame;
                // Adds the keyframe's length, as a share of the composition length, to the start
                // progress. Example: with composition frames 0 to 60, startFrame 30 and endFrame
                // 45, the start is 0.5 and the end is 0.5 + 15/60 = 0.75. Equal start and end
                // frames in the composition make this division give infinity or NaN.
                double progressDif = (double) frameDif / (composition.getEndFrame() - composition.getStartFrame());
                endProgress = (float) (startProgress + progressDif);
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: with composition frames 10 to 110 and startFrame 35, the result is (35 -
            // 10) / 100 = 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    public final boolean isStatic() {
        // True only when no interpolator of any kind is set, as with the two value-only
        // constructors.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
