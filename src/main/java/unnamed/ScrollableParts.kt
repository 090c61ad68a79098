@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

// The pieces of foundation's Scrollable.kt that CoroutineUtils (that file's class) names: the block of
// semanticsScrollBy, the scrollable element, and the file's three objects, on the real foundation types.
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * semanticsScrollBy's scroll block (kind 6): animates from 0 to [offset] on the logic's axis and scrolls each
 * frame's step as user input through the nested scroll scope, adding what the chain consumed to [consumed].
 */
class TimeRunnable(
    private val logic: ScrollingLogic,
    private val offset: Long,
    private val consumed: Ref.FloatRef,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (NestedScrollScope) -> Unit {
    override suspend fun invoke(scope: NestedScrollScope) {
        with(logic) {
            animate(0f, Offset(offset).toFloat()) { currentValue, _ ->
                val delta = currentValue - consumed.element
                val step = scope.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput)
                consumed.element += step.toFloat().reverseIfNeeded()
            }
        }
    }
}

/** The scrolling logic's offset for [value] pixels on its axis, packed. */
fun ScrollingLogic.floatToLong(value: Float) = value.toOffset().packedValue

/** Modifier.scrollable as textFieldScrollable calls it (its element is package-private): the default fling, no overscroll. */
fun BufferedCollector(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseDirection: Boolean,
    interactionSource: MutableInteractionSource?,
): Modifier = Modifier.scrollable(state, orientation, enabled, reverseDirection, null, interactionSource)

/** NoOpScrollScope: consumes all it is given. */
class DefaultSpec : ScrollScope {
    override fun scrollBy(pixels: Float) = pixels
}

/** DefaultScrollMotionDurationScale: animations at their normal speed. */
class IntFactory(kind: Int) : MotionDurationScale {
    override val scaleFactor get() = 1f
}

/** UnityDensity: one pixel a dp, unscaled fonts. */
class LongFactory(kind: Int) : Density {
    override val density get() = 1f
    override val fontScale get() = 1f
}
