/** A dialog's pending result callback as the coroutine that ScopedDismissAction launches to run it. */
package unnamed

import kotlinx.coroutines.CoroutineScope

object PendingResults {
    @JvmStatic
    fun launchBlock(result: suspend () -> Unit): suspend CoroutineScope.() -> Unit = { result() }
}
