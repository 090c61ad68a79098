@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The merged Function0's branches that the build runs (26: the Spotify import); the others wait in src/pending/java/unnamed/DispatchLambda.kt.
/**
 * selectorIndex picks the branch that invoke runs. Each branch casts payload, timeline and window
 * to its own types without checks, so a mismatched argument throws ClassCastException.
 */
class DispatchLambda(
    @JvmField val selectorIndex: Int,
    @JvmField val payload: Any?,
    @JvmField val timeline: Any?,
    @JvmField val window: Any?
) :
    () -> Any? {

    override fun invoke(): Any? {
        val payload = this.payload
        val window = this.window
        val timeline = this.timeline
        return when (this.selectorIndex) {
            26 -> {
                val viewModel = payload as ImportViewModel
                val source = (timeline as State<Set<String>>).value.toList()
                // The previous job is cancelled first, so only one import runs at a time.
                viewModel.importJob?.cancel(null)
                viewModel.importJob = viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ImportTask(viewModel, source, null),
                )
                (window as Function0<*>).invoke()
                Unit
            }

            else -> error("branch $selectorIndex waits in src/pending")
        }
    }

}
