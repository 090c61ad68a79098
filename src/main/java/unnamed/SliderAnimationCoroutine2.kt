/*
 * Runs the scale's motion handler with a duration converted for the current axis. It turns the
 * returned Number into a float through scale.adjust and stores it on the active axis of the
 * animatable. The other axis keeps its current value.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation as ScaleMode
import androidx.compose.foundation.gestures.ScrollScope as SliderValue

class SliderAnimationCoroutine2(
    private val scaleHolder: ScaleHolder,
    private val animatable: AnimatableValue,
    private val duration: Long,
) {
    suspend operator fun invoke(rawValue: SliderValue) {
        val scale = scaleHolder
        val block = ScaleScopeBlock(scale, rawValue, 1)
        val handler = scale.motionHandler
        val current = animatable.value
        val isHorizontal = scale.mode == ScaleMode.Horizontal
        // The duration goes through the horizontal or vertical helper for the mode, then through
        // scale.adjust.
        val adjustedInput = scale.adjust(if (isHorizontal) ScaleMath.horizontal(duration) else ScaleMath.vertical(duration))
        val result = handler.execute(block, adjustedInput)
        // The handler's result must be a Number, and it is adjusted a second time before it is
        // stored.
        val pixelValue = scale.adjust((result as Number).toFloat())
        // The pixel value goes only on the active axis: x for horizontal, y for vertical. The
        // other axis keeps current's value.
        animatable.value =
            if (scale.mode == ScaleMode.Horizontal) {
                ScaleMath.copyWith(current, pixelValue, 0f, 2)
            } else {
                ScaleMath.copyWith(current, 0f, pixelValue, 1)
            }
    }
}
