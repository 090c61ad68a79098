/** The pieces of AnchoredDraggableDefaults.flingBehavior (Utils.rememberFlowState) that foundation keeps private: the velocity threshold, the anchored drag's snap layout info and the no-op decay. */
package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private val anchoredDraggable = Class.forName("androidx.compose.foundation.gestures.AnchoredDraggableKt")

/** The fling's velocity threshold: 125 dp in pixels at [density]. */
class DensityConverter(val kind: Int, val density: Density) : () -> Float {
    override fun invoke(): Float = with(density) { 125.dp.toPx() }
}

/** The anchored drag's SnapLayoutInfoProvider: snaps to the anchor that the offset, velocity and thresholds pick (foundation's own provider does the work). */
class AnimatedValuesSource(
    val state: AnchoredDraggableState<*>,
    val positionalThreshold: (Float) -> Float,
    val velocityThreshold: () -> Float,
    val kind: Int,
) : SnapLayoutInfoProvider {
    private val provider = anchoredDraggable.getDeclaredMethod(
        "AnchoredDraggableLayoutInfoProvider", AnchoredDraggableState::class.java,
        Function1::class.java, Function0::class.java,
    ).apply { isAccessible = true }.invoke(null, state, positionalThreshold, velocityThreshold) as SnapLayoutInfoProvider

    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float =
        provider.calculateApproachOffset(velocity, decayOffset)

    override fun calculateSnapOffset(velocity: Float): Float = provider.calculateSnapOffset(velocity)
}

/** The decay that anchored drag flings use: none, so the snap animation does all the moving. */
object StateDefaults {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val positionalThreshold: DecayAnimationSpec<Float> = anchoredDraggable.getDeclaredField("NoOpDecayAnimationSpec")
        .apply { isAccessible = true }.get(null) as DecayAnimationSpec<Float>
}
