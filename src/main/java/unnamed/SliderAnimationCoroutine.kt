/*
 * Drives a stepped slider animation in a loop that repeats while a shared flag is set. If the
 * slider is not pressed and the remaining distance to the target is at least threshold, it
 * dispatches one threshold-sized step and then animates toward the target with a tween capped at
 * 100 ms. Otherwise it dispatches the whole remaining distance in one go. After each pass,
 * StepCheckBlock or awaitStep decides whether to loop again.
 */
package unnamed

import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollScope as DeltaScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

suspend fun animateSlider(
    animationSpec: StepSettings,
    threshold: Float,
    alpha: StepController,
    sliderState: DeltaScope,
    speed: Float,
    stepSize: Ref.FloatRef,
    compositeDisposable: Ref.ObjectRef<AnimState>,
    onValueChangeFinished: Ref.ObjectRef<InteractionInfo>
) {
    val atomicBoolean = Ref.BooleanRef()
    atomicBoolean.element = true
    while (atomicBoolean.element) {
        // The flag is cleared first, so the loop ends unless the frame callback or awaitStep sets
        // it again.
        atomicBoolean.element = false
        val visibilityThreshold = stepSize.element - compositeDisposable.element.value
        val isVisible = onValueChangeFinished.element.isPressed
        // Move in fixed steps while the remaining distance is at least one step.
        if (!isVisible && !(abs(visibilityThreshold) < threshold)) {
            // For example, with target 10, value 3 and threshold 2, the step is +2 and the stored
            // value becomes 5.
            val delta = Math.signum(visibilityThreshold) * threshold
            alpha.dispatchDelta(sliderState, delta)
            val latestAnimationInfo = compositeDisposable.element
            val latestMaxVal = latestAnimationInfo.copy(latestAnimationInfo.value + delta)
            compositeDisposable.element = latestMaxVal
            // The duration is the remaining distance divided by speed, rounded. A remaining
            // distance of 5 at speed 0.1 gives 50, and anything above 100 is cut to 100.
            val duration = (abs(stepSize.element - latestMaxVal.value) / speed).roundToInt().coerceAtMost(100)
            val latestAnimationInfo2 = compositeDisposable.element
            val animationValue1 = stepSize.element
            val stepCheck = StepCheckBlock(alpha, onValueChangeFinished, stepSize, animationSpec, atomicBoolean, 15)
            val animationValue = Ref.FloatRef()
            animationValue.element = latestAnimationInfo2.value
            latestAnimationInfo2.animateStateTo(
                animationValue1,
                tween(duration, easing = Easings.stepEasing),
                true,
                AnimationFrameBlock(animationValue, alpha, sliderState, stepCheck, 17)
            )
            // awaitStep is consulted only if the frame callbacks did not already request another
            // pass. Its wait is 50 minus the animation duration.
            if (!atomicBoolean.element) atomicBoolean.element = alpha.awaitStep(onValueChangeFinished, stepSize, animationSpec, compositeDisposable, 50L - duration)
        } else {
            alpha.dispatchDelta(sliderState, visibilityThreshold)
            atomicBoolean.element = alpha.awaitStep(onValueChangeFinished, stepSize, animationSpec, compositeDisposable, 50L)
        }
    }
}
