/*
 * Provides a default tween, a positional threshold and a remembered snap fling behavior for an
 * anchored draggable state. The behavior is kept in the composer's slot and is rebuilt only when
 * the density, the state, the threshold function or the animation spec changes.
 */
package unnamed;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

// AnchoredDraggableDefaults (foundation): its fields and flingBehavior, anchoredDraggableFlingBehavior inlined.

public abstract class Utils {
    public static final AnimationSpec defaultBuffer;
    public static final int defaultSize;
    public static final Function1 defaultSizer;

    static {
        // A tween of the default duration with no delay and fast-out-slow-in easing.
        defaultBuffer = AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing());
        // Reuses the library's own positional threshold function as the default.
        defaultSizer = AnchoredDraggableDefaults.INSTANCE.getPositionalThreshold();
        DecayAnimationSpecKt.exponentialDecay(1.0F, 0.1F);
        defaultSize = 8;
    }

    public static TargetedFlingBehavior rememberFlowState(AnchoredDraggableState animatedValues, Function1 function1, AnimationSpec animationSpec, Composer composer, int n, int n2) {
        // Bit 4 of n2 marks animationSpec as omitted, which substitutes the default tween.
        if ((n2 & 4) != 0) {
            animationSpec = defaultBuffer;
        }
        Density density = (Density)composer.consume(CompositionLocalsKt.getLocalDensity());
        // Density comes from composition locals, so a density change rebuilds the behavior. For
        // the state argument, n & 0xE of 0 asks the composer, 2 yields false and 4 yields true
        // without asking, because 2^6 = 4 and 4^6 = 2 are not above 4. The 0x70 group does the
        // same for function1, and animationSpec is always asked.
        boolean bl = composer.changed(density);
        // the low bit groups of n tell whether each argument is already known to be changed or unchanged
        boolean bl2 = ((n & 0xE ^ 6) > 4 && composer.changed(animatedValues) || (n & 6) == 4) | bl
                | ((n & 0x70 ^ 0x30) > 32 && composer.changed(function1) || (n & 0x30) == 32) | composer.changed(animationSpec);
        Object object = composer.rememberedValue();
        // Rebuilds when any input changed or the slot is still empty on first composition.
        if (bl2 || object == Composer.Companion.getEmpty()) {
            // The converter captures the current density, which is why density is part of the
            // change check.
            DensityConverter converter = new DensityConverter(0, density);
            AnimatedValuesSource source = new AnimatedValuesSource(animatedValues, function1, converter, 0);
            // The new behavior is stored in the slot and returned on later recompositions until an
            // input changes.
            object = SnapFlingBehaviorKt.snapFlingBehavior(source, StateDefaults.positionalThreshold, animationSpec);
            composer.updateRememberedValue(object);
        }
        return (TargetedFlingBehavior)object;
    }
}
