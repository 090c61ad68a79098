/**
 * A queue row's drag by its handle (PointerGestureHandler): the row follows the finger, and when the finger lifts
 * the item moves to the place the row was dragged to; a cancelled drag leaves the queue as it was.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Whether the row is dragged (it is drawn raised then), and how far the finger has moved it. */
class PointerState {
    var dragging by mutableStateOf(false)
    var offset = 0f
}

/** The move the drag will make, held until the finger lifts: release makes it, clear drops it; either ends the drag. */
class Latch(private val pointer: PointerState) {
    private var move: (() -> Unit)? = null

    fun hold(move: () -> Unit) {
        this.move = move
    }

    fun release() {
        move?.invoke()
        clear()
    }

    fun clear() {
        move = null
        pointer.dragging = false
    }
}

/** Told each time the dragged row reaches another row's place. */
fun interface Callback {
    fun onTarget()
}

/** Told when the drag is cancelled. */
fun interface EventHandler {
    fun onEvent()
}

/** The finger goes down on the handle: the row is raised. */
class FirstPointerHandler(val pointer: PointerState, val listState: LazyListState, val kind: Int) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        pointer.dragging = true
        pointer.offset = 0f
    }
}

/** The finger moves: the row follows it, and the place it reaches (in rows of its height) is the move held. */
class MoveHandler(
    val delta: Animatable<Float, AnimationVector1D>,
    val queue: PlayerHolder,
    val index: Int,
    val scope: CoroutineScope,
    val pointer: PointerState,
    val listState: LazyListState,
    val callback: Callback,
    val latch: Latch,
) : (PointerInputChange, Offset) -> Unit {
    private var target = index

    override fun invoke(change: PointerInputChange, amount: Offset) {
        change.consume()
        val offset = pointer.offset + amount.y
        pointer.offset = offset
        scope.launch { delta.snapTo(offset) }
        val size = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.size ?: return
        val to = (index + (offset / size).roundToInt()).coerceIn(0, queue.player.mediaItemCount - 1)
        if (to != target) {
            target = to
            callback.onTarget()
        }
        latch.hold { if (to != index) queue.player.moveMediaItem(index, to) }
    }
}

/** The finger lifts: the held move is made and the row drops into its place. */
class ReleaseHandler(val scope: CoroutineScope, val delta: Animatable<Float, AnimationVector1D>, val latch: Latch, val kind: Int) : () -> Unit {
    override fun invoke() {
        latch.release()
        scope.launch { delta.snapTo(0f) }
    }
}

/** The drag is cancelled: the handler is told, and the row goes back to its place. */
class CancelHandler(
    val handler: EventHandler,
    val queue: PlayerHolder,
    val delta: Animatable<Float, AnimationVector1D>,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        handler.onEvent()
        scope.launch { delta.animateTo(0f) }
    }
}
