/** A request that shows a dialog and waits: SuspendAction sets [DialogState.shown] and parks until the answer resumes [continuation]. */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation

class SuspendedRequest(val state: DialogState = DialogState()) {
    var continuation: CancellableContinuation<Unit>? = null
}

/** Whether the dialog shows. */
class DialogState {
    val shown = mutableStateOf(false)
}
