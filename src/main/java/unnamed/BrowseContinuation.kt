/*
 * Fetches the browse page for the view model's browseId and params, then publishes its title to
 * queryText and all section items, flattened in section order, to uiState.
 */
package unnamed

import com.music.innertube.YouTube
import kotlinx.coroutines.CoroutineScope

class BrowseContinuation(
    val viewModel: BrowseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val browseId = viewModel.browseId ?: return
        val result = YouTube.browse(browseId, viewModel.params)
        result.onSuccess { page ->
            viewModel.queryText.value = page.title
            val items = ArrayList<Any?>()
            for (section in page.items) {
                items.addAll(section.items)
            }
            viewModel.uiState.value = items
        }
        // A failed request leaves both states unchanged and only prints the trace.
        result.exceptionOrNull()?.printStackTrace()
    }
}
