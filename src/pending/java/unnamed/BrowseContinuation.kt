package unnamed

import com.music.innertube.YouTube

class BrowseContinuation(
    val viewModel: BrowseViewModel
) : suspend (xn1) -> Unit {

    /**
     * Does nothing without a browseId. Failures are only printed.
     */
    override suspend fun invoke(scope: xn1) {
        val browseId = viewModel.browseId ?: return
        val result = YouTube.browse(browseId, null)
        result.onSuccess { page ->
            viewModel.queryText.i(page.title)
            val items = ArrayList<Any?>()
            // All sections are merged into one flat list.
            for (section in page.items) {
                items.addAll(section.items)
            }
            viewModel.uiState.j(null, items)
        }
        result.exceptionOrNull()?.printStackTrace()
    }
}
