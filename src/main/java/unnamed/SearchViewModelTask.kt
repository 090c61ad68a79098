/** The search view model's task: searches the query again with each filter chosen. */
package unnamed

import com.music.innertube.YouTube
import kotlinx.coroutines.CoroutineScope

class SearchViewModelTask(val viewModel: SearchViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filter.collect { filter ->
            viewModel.uiState.value = null
            YouTube.search(viewModel.query, filter).onSuccess { viewModel.uiState.value = it }.onFailure { it.printStackTrace() }
        }
    }
}
