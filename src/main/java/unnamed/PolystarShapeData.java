// Lottie's PolystarShape as PolyStarPath reads it: type 1 is a star, 2 a polygon; inner values only for stars.
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.PolystarShape;

public final class PolystarShapeData {
    public final int type;
    public final boolean hidden;
    public final boolean reversed;
    public final FloatValue points;
    public final PointValue position;
    public final FloatValue rotation;
    public final FloatValue outerRadius;
    public final FloatValue outerRoundness;
    public final FloatValue innerRadius;
    public final FloatValue innerRoundness;

    public PolystarShapeData(PolystarShape shape) {
        this.type = shape.getType().ordinal() + 1;
        this.hidden = shape.isHidden();
        this.reversed = shape.isReversed();
        this.points = of(shape.getPoints());
        this.position = new PointValue(shape.getPosition());
        this.rotation = of(shape.getRotation());
        this.outerRadius = of(shape.getOuterRadius());
        this.outerRoundness = of(shape.getOuterRoundedness());
        this.innerRadius = of(shape.getInnerRadius());
        this.innerRoundness = of(shape.getInnerRoundedness());
    }

    private static FloatValue of(AnimatableFloatValue value) {
        return value == null ? null : new FloatValue(value);
    }

    /** An animatable float of the shape. */
    public static final class FloatValue {
        public final AnimatableFloatValue value;

        public FloatValue(AnimatableFloatValue value) {
            this.value = value;
        }

        public FloatAnimation createAnimation() {
            return new FloatAnimation(value.createAnimation());
        }
    }

    /** The shape's animatable position. */
    public static final class PointValue {
        public final com.airbnb.lottie.model.animatable.AnimatableValue value;

        public PointValue(com.airbnb.lottie.model.animatable.AnimatableValue value) {
            this.value = value;
        }

        public KeyframeAnimation createAnimation() {
            return new KeyframeAnimation(value.createAnimation());
        }
    }
}
