/*
 * Runs one animation of a holder to its end as a suspend function and reports how it ended. It
 * converts initialVelocity to a vector, publishes the target and the running flag, then animates a
 * copy of the holder's state with a frame callback that sees the holder, the copy, onFrame and a
 * flag. The holder's animation is ended on normal return and on cancellation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import androidx.compose.animation.core.AnimationEndReason as EndReason
import androidx.compose.animation.core.AnimationVector as AnimVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy

import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_CAST")
class DecayAnimationContinuation(
    val animation: AnimatedHolder,
    val initialVelocity: Any?,
    val targetAnimation: AnimationSpecData,
    val startTime: Long,
    val onFrame: Function1<*, *>
) : suspend () -> AnimationOutcome {

    override suspend fun invoke(): AnimationOutcome {
        try {
            animation.internalState.velocityVector =
                (animation.typeConverter.convertToVector() as Function1<Any?, Any?>).invoke(initialVelocity) as AnimVector
            animation.targetState.value = targetAnimation.targetValue
            animation.runningState.value = true
            val state = animation.internalState
            // The copy gets its own copied velocity vector, so frames write to that copy and not
            // to the holder's vector.
            val finalAnimationState = AnimationStateData(
                state.converter,
                state.valueState.value,
                state.velocityVector.copy(),
                state.lastFrameTime,
                Long.MIN_VALUE,
                state.running
            )
            val clampingNeeded = BooleanFlag(0)
            val frameCallback = DecayFrameCallback(animation, finalAnimationState, onFrame, clampingNeeded, 2)
            finalAnimationState.animate(targetAnimation, startTime, frameCallback)
            // BoundReached only if the callback set the flag while animate ran; otherwise
            // Finished.
            val endReason = if (clampingNeeded.value) EndReason.BoundReached else EndReason.Finished
            AnimatedHolder.endAnimation(animation)
            return AnimationOutcome(finalAnimationState, endReason)
        } catch (e: CancellationException) {
            // A cancelled run still ends the holder's animation before the exception is rethrown.
            AnimatedHolder.endAnimation(animation)
            throw e
        }
    }
}
