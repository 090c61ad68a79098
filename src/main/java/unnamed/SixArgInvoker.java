/*
 * Adapts a six-argument Kotlin function call into a fling on a bound receiver. The variant decides
 * whether the receiver is treated as a FlingTarget or a BatchWorker, and the animation state
 * passed in comes back as the result.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import kotlin.jvm.functions.Function6;

public final class SixArgInvoker extends ReferenceBase implements Function6 {
    public final int variant;

    public SixArgInvoker(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        // The superclass takes these arguments in a different order from the one this constructor
        // receives: i, i2, cls, obj, str, str2.
        super(i, i2, cls, obj, str, str2);
        this.variant = i3;
    }

    @Override
    public final Object invoke(Object f1, Object f2, Object f3, Object f4, Object f5, Object obj) {
        switch (this.variant) {
            case 0:
                // fling receives the first number as a float, the boolean and the AnimationState,
                // and that same AnimationState object is returned, so the caller gets back
                // whatever fling left in it.
                float fFloatValue = ((Number) f1).floatValue();
                ((Number) f2).floatValue();
                ((Number) f3).floatValue();
                long j = ((TimeValue) f4).value;
                boolean zBooleanValue = ((Boolean) f5).booleanValue();
                AnimationState animationState = (AnimationState) obj;
                ((FlingTarget) this.receiver).fling(fFloatValue, zBooleanValue, animationState);
                return animationState;
            // Any variant other than 0 casts the receiver to BatchWorker, so a receiver of another
            // type throws ClassCastException here.
            default:
                float fFloatValue2 = ((Number) f1).floatValue();
                ((Number) f2).floatValue();
                ((Number) f3).floatValue();
                long j2 = ((TimeValue) f4).value;
                boolean zBooleanValue2 = ((Boolean) f5).booleanValue();
                AnimationState animationState2 = (AnimationState) obj;
                ((BatchWorker) this.receiver).fling(fFloatValue2, zBooleanValue2, animationState2);
                return animationState2;
        }
    }
}
