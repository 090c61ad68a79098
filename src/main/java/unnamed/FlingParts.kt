// The scrolling logic's fling pieces that SliderAnimationCoroutine2 runs on: direction, fling behaviour, the reversing scroll scope and velocity math.
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Velocity

/** A scrollable's orientation, direction and fling behaviour; [adjust] reverses a value when the direction is reversed. */
class ScaleHolder(@JvmField val mode: Orientation, @JvmField val reverseDirection: Boolean, @JvmField val motionHandler: FlingBehavior) {
    fun adjust(value: Float) = if (reverseDirection) -value else value
}

/** Runs the fling behaviour's fling of [velocity] in [scope]; returns the velocity left over. */
suspend fun FlingBehavior.execute(scope: ScrollScope, velocity: Float): Float = with(this) { scope.performFling(velocity) }

/** The fling's velocity, updated on the fling's axis once the fling has run. */
class AnimatableValue(var value: Velocity)

/** The scroll scope a fling runs in: scrolls [scope] by the pixels in the scrollable's direction; NaN scrolls nothing. */
class ScaleScopeBlock(private val scale: ScaleHolder, private val scope: ScrollScope, kind: Int) : ScrollScope {
    override fun scrollBy(pixels: Float): Float =
        if (pixels.isNaN()) 0f else scale.adjust(scope.scrollBy(scale.adjust(pixels)))
}

object ScaleMath {
    /** The x and y of a packed velocity. */
    fun horizontal(velocity: Long) = Float.fromBits((velocity ushr 32).toInt())
    fun vertical(velocity: Long) = Float.fromBits(velocity.toInt())

    /** Velocity.copy: bit 1 of [defaults] keeps [velocity]'s x, bit 2 its y. */
    fun copyWith(velocity: Velocity, x: Float, y: Float, defaults: Int) =
        Velocity(if (defaults and 1 != 0) velocity.x else x, if (defaults and 2 != 0) velocity.y else y)
}
