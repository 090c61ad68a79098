/*
 * Animates an anchored-draggable offset to the position of the given anchor and feeds each frame's
 * value and velocity to the drag scope. It starts from the state's last velocity and returns at
 * once if the anchor has no position (NaN) or is already reached.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors

suspend fun FloatAnimator(
    sliderState: AnchoredDragScope,
    valueMapper: DraggableAnchors<Any?>,
    input: Any?,
    animationSettings: AnchoredDraggableState<*>,
    anchorPoint: AnimationSpec<Float>
) {
    val gravity = animationSettings.lastVelocity
    val targetValue = valueMapper.positionOf(input)
    // An offset that is still NaN counts as 0, so the animation starts from zero.
    var currentValue = animationSettings.offset.takeIf { !it.isNaN() } ?: 0f

    if (targetValue.isNaN() || currentValue == targetValue) return

    animate(
        currentValue,
        targetValue,
        gravity,
        anchorPoint
    ) { value, velocity ->
        sliderState.dragTo(value, velocity)
        currentValue = value
    }
}
