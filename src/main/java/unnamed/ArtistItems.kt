/** The page of all an artist's items of one kind (ArtistItemsLoader fills it): its title and items, from the music API's artist page. */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.music.innertube.YouTube
import com.music.innertube.models.BrowseEndpoint
import com.music.innertube.models.YTItem
import androidx.compose.foundation.lazy.LazyListState
import com.music.innertube.pages.ArtistItemsContinuationPage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ArtistItemsHolder(val context: Context, savedStateHandle: SavedStateHandle) : ViewModel() {
    val browseId: String = savedStateHandle["browseId"]!!
    val params: String? = savedStateHandle["params"]
    val header = ArtistItemsHeader()
    val source = PageSource()

    init {
        viewModelScope.launch(Dispatchers.IO) { ArtistItemsLoader(this@ArtistItemsHolder).load() }
    }
}

class ArtistItemsHeader {
    val title = MutableStateFlow<String?>(null)

    fun setTitle(title: String?) {
        this.title.value = title
    }
}

/** The loaded page; complete stores a page only over the one expected (null: the first page). */
class PageSource {
    val page = MutableStateFlow<ItemsPage?>(null)

    fun complete(expected: ItemsPage?, page: ItemsPage) = this.page.compareAndSet(expected, page)
}

/** The artist page's title and items (all its sections' items) for the endpoint, and the token of more; its params pick a kind of items. */
suspend fun YouTube.artistItems(endpoint: BrowseEndpoint): Result<ArtistItemsPage> =
    browse(endpoint.browseId, endpoint.params).map { page -> ArtistItemsPage(page.title, page.items.flatMap { it.items }, page.continuation) }

data class ArtistItemsPage(val title: String?, val items: List<YTItem>, val continuation: String?)

/** Reads one setting, or the default when it is not stored. */
suspend fun <T> CachedDataSource.getPreference(key: Preferences.Key<T>, defaultValue: T): T = (data.first() as Preferences)[key] ?: defaultValue

val HIDE_EXPLICIT = PreferenceKeys.explicitKey
val HIDE_VIDEO_SONGS = PreferenceKeys.videoSongsKey

/**
 * The artist items list's reading for its paging (SuspendTask kind 11; the merged reader's kind 1): whether the
 * list shows its "loading" item, the one the page puts after the items while there are more to load.
 */
class ListSnapshotReader(val state: LazyListState, kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = state.layoutInfo.visibleItemsInfo.any { it.key == "loading" }
}

/**
 * The artist items page's paging collector (kind 0 for its list, 1 for its grid): each time the reader finds the
 * end of the items shown, it loads the next page (SuspendTask kind 13) on the view model's scope.
 */
class LoadMoreTrigger(val viewModel: ArtistItemsHolder, kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) viewModel.viewModelScope.launch(block = SuspendTask(viewModel, null, 13) as suspend CoroutineScope.() -> Unit)
    }
}

/** collect as a merged suspend block's step calls it, with its own continuation: Unit, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/**
 * artistItemsContinuation as SuspendTask kind 13 calls it, with its own continuation: the page or the failure
 * (the Result's value), or COROUTINE_SUSPENDED; after a suspension the block is resumed with the Result itself.
 */
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun YouTube.artistItemsContinuation(continuation: String, completion: Continuation<*>): Any? {
    val out = suspend { artistItemsContinuation(continuation) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Result<ArtistItemsContinuationPage>>)
    return if (out === COROUTINE_SUSPENDED) out else (out as Result<*>).value
}
