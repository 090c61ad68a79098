// The mouse wheel scrolling logic's pieces that animateSlider (a smooth wheel scroll) runs on: the wheel's events, their dispatch and the frame and step checks.
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull

typealias AnimState = AnimationState<Float, AnimationVector1D>
typealias StepSettings = ScaleHolder

/** Animates the wheel's animation state to [target], running [block] each frame. */
suspend fun AnimState.animateStateTo(target: Float, spec: AnimationSpec<Float>, sequential: Boolean, block: AnimationScope<Float, AnimationVector1D>.() -> Unit) =
    animateTo(target, spec, sequential, block)

internal fun Float.isLowDelta() = isNaN() || abs(this) < 0.5f

/** A wheel scroll event: its delta on the scroll axis, and whether it is applied at once rather than animated. */
data class InteractionInfo(@JvmField val value: Float, @JvmField val isPressed: Boolean) {
    operator fun plus(other: InteractionInfo) = InteractionInfo(value + other.value, isPressed || other.isPressed)
}

/** The wheel's pending events, the scrollable they scroll and what runs when a wheel scroll stops (WheelScrollDispatch runs one). */
class StepController(
    private val settings: StepSettings,
    private val scrollable: ScrollableState,
    private val onScrollStopped: suspend (Velocity) -> Unit,
) {
    @JvmField val events = Channel<InteractionInfo>(Channel.UNLIMITED)

    /** Scrolls as the user does, stepping to [target] from a fresh animation state; in a supervisorScope, so a scroll of higher priority that cancels it does not fail the caller's scope. */
    suspend fun userScroll(settings: StepSettings, threshold: Float, speed: Float, target: Ref.FloatRef, info: Ref.ObjectRef<InteractionInfo>) = supervisorScope {
        scrollable.scroll(MutatePriority.UserInput) {
            animateSlider(settings, threshold, this@StepController, this, speed, target, Ref.ObjectRef<AnimState>().apply { element = AnimationState(0f) }, info)
        }
    }

    /** Hands the stop velocity, [velocity] px/s on the scrollable's axis, to what runs when a wheel scroll stops. */
    suspend fun stopScroll(settings: StepSettings, velocity: Float) =
        onScrollStopped(if (settings.mode == Orientation.Horizontal) Velocity(velocity, 0f) else Velocity(0f, velocity))

    /** Scrolls [scope] by [delta] in the scrollable's direction; returns the delta consumed. */
    fun dispatchDelta(scope: ScrollScope, delta: Float) = settings.adjust(scope.scrollBy(settings.adjust(delta)))

    /** All pending events summed, or null where none wait. */
    fun sumOrNull(): InteractionInfo? {
        var sum: InteractionInfo? = null
        while (true) sum = events.tryReceive().getOrNull()?.let { sum?.plus(it) ?: it } ?: return sum
    }

    /**
     * Waits up to [timeoutMillis] for the next event. One that comes becomes the target (keeping
     * whether the scroll applies at once) and starts a fresh animation state; returns whether it
     * is large enough to scroll.
     */
    suspend fun awaitStep(info: Ref.ObjectRef<InteractionInfo>, target: Ref.FloatRef, settings: StepSettings, state: Ref.ObjectRef<AnimState>, timeoutMillis: Long): Boolean {
        if (timeoutMillis < 0) return false
        val next = withTimeoutOrNull(timeoutMillis) { events.receive() } ?: return false
        info.element = next.copy(isPressed = info.element.isPressed)
        target.element = settings.adjust(info.element.value)
        state.element = AnimationState(0f)
        return !target.element.isLowDelta()
    }
}

/**
 * Checked each frame with the value scrolled so far: adds the events that came meanwhile to the
 * target and asks for another pass where the rest is large enough; true stops the animation.
 */
class StepCheckBlock(
    private val controller: StepController,
    private val info: Ref.ObjectRef<InteractionInfo>,
    private val target: Ref.FloatRef,
    private val settings: StepSettings,
    private val again: Ref.BooleanRef,
    kind: Int,
) : (Float) -> Boolean {
    override fun invoke(lastValue: Float): Boolean {
        val next = controller.sumOrNull() ?: return false
        info.element = info.element + next
        target.element = settings.adjust(info.element.value)
        again.element = !(target.element - lastValue).isLowDelta()
        return true
    }
}

/** Each frame scrolls by the animation's progress since the last; a scroll the scrollable does not take, or the step check, stops it. */
class AnimationFrameBlock(
    private val lastValue: Ref.FloatRef,
    private val controller: StepController,
    private val scope: ScrollScope,
    private val check: (Float) -> Boolean,
    kind: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(frame: AnimationScope<Float, AnimationVector1D>) {
        val delta = frame.value - lastValue.element
        if (!delta.isLowDelta()) {
            val consumed = controller.dispatchDelta(scope, delta)
            if (!(consumed - delta).isLowDelta()) {
                frame.cancelAnimation()
                return
            }
            lastValue.element += delta
        }
        if (check(lastValue.element)) frame.cancelAnimation()
    }
}
