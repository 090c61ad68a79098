/**
 * The library playlist's song drag, as MultiCaseSuspendLambda kind 8 reads it: whether a row is held ([ReorderState.isDragging]),
 * and the handler that the reordered list goes to once it is let go ([ListConsumer]).
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** True while a row is dragged; the list moves under the finger meanwhile, and is handed on when it turns false. */
class ReorderState {
    var isDragging by mutableStateOf(false)
}

/** Gets the list in its new order (a copy), once a drag has ended. */
fun interface ListConsumer {
    fun invoke(items: List<*>)
}

/**
 * A row of [items] dragged up or down: each time it passes half a row's height it trades places with its neighbour
 * and [pendingReorder] is set; [state] says whether the drag is on.
 */
fun Modifier.reorderDrag(state: ReorderState, items: MutableList<Any?>, item: Any?, pendingReorder: MutableState<Boolean>): Modifier =
    pointerInput(item) {
        var travel = 0f
        detectDragGestures(
            onDragStart = { travel = 0f; state.isDragging = true },
            onDragEnd = { state.isDragging = false },
            onDragCancel = { state.isDragging = false },
        ) { change, amount ->
            change.consume()
            travel += amount.y
            val index = items.indexOf(item)
            val step = size.height.toFloat()
            val target = if (travel > step / 2 && index < items.lastIndex) index + 1 else if (travel < -step / 2 && index > 0) index - 1 else index
            if (target != index) {
                items.add(target, items.removeAt(index))
                travel -= (target - index) * step
                pendingReorder.value = true
            }
        }
    }
