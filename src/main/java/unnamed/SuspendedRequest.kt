/** A request that shows a dialog and waits: SuspendAction sets [RequestDialog.shown] and parks until the answer resumes [continuation]. */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation

class SuspendedRequest(val state: RequestDialog = RequestDialog()) {
    var continuation: CancellableContinuation<Unit>? = null
}

/** Whether the dialog shows. */
class RequestDialog {
    val shown = mutableStateOf(false)
}
