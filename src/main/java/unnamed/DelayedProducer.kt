/*
 * Turns the pointer change's packed position into an Offset and passes it, with the press scope,
 * to the given suspend block.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope as SuspendProducer
import androidx.compose.ui.geometry.Offset as PointerOffset
import androidx.compose.ui.input.pointer.PointerInputChange as PointerSample

private suspend fun runDelayedProducer(
    block: suspend (SuspendProducer, PointerOffset) -> Unit,
    params: SuspendProducer,
    project: PointerSample,
) {
    val offset = PointerOffset(project.packedPosition)
    block(params, offset)
}
