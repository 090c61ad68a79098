/** The search view model's task: with no filter, the summary of the query (loaded once); with each filter chosen, that kind's page. */
package unnamed

import com.music.innertube.YouTube
import kotlinx.coroutines.CoroutineScope

class SearchViewModelTask(val viewModel: SearchViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filter.collect { filter ->
            if (filter == null) {
                if (viewModel.summaryPage.value == null) {
                    YouTube.searchSummary(viewModel.query).onSuccess { viewModel.summaryPage.value = it }.onFailure { it.printStackTrace() }
                }
            } else {
                viewModel.itemsPage.value = null
                YouTube.search(viewModel.query, filter).onSuccess { viewModel.itemsPage.value = ItemsPage(it.items, it.continuation) }.onFailure { it.printStackTrace() }
            }
        }
    }
}
