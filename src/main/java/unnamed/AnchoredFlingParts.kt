// The anchored draggable pieces: foundation's own element, which OrientedAnchorElement makes its node with, and what the node's fling lambda FloatAnimationUpdate runs on (the fling behaviour run from a state machine, the scroll scope that drags the node's state).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** foundation's anchored draggable element with no interaction source or overscroll (its element and node classes are private to foundation). */
fun anchoredElement(state: AnchoredDraggableState<*>, orientation: Orientation, enabled: Boolean, flingBehavior: FlingBehavior?) =
    Modifier.anchoredDraggable(state as AnchoredDraggableState<Any?>, orientation, enabled, null, null, flingBehavior) as ModifierNodeElement<Modifier.Node>

/** Runs the fling of [initialVelocity] in [scope], resuming [completion] with the velocity left over (or returning it if the fling did not suspend). */
fun FlingBehavior.animate(scope: ScrollScope, initialVelocity: Float, completion: Continuation<Any?>): Any? =
    suspend { execute(scope, initialVelocity) }.startCoroutineUninterceptedOrReturn(completion)

/** The scroll scope of the node's fling (kind 2): scrolling drags the node's state to its offset plus the pixels, held within its anchors, and gives back what moved. */
class AnimationStep(private val node: Modifier.Node, private val scope: AnchoredDragScope, kind: Int) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        // The node keeps its state private.
        val state = node.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(node) as AnchoredDraggableState<*>
        val newOffset = state.newOffsetForDelta(pixels)
        val consumed = newOffset - state.offset
        scope.dragTo(newOffset)
        return consumed
    }
}
