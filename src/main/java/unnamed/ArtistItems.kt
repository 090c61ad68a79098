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
import kotlinx.coroutines.Dispatchers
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

/** The artist page's title and items (all its sections' items) for the endpoint; its params pick a kind of items. */
suspend fun YouTube.artistItems(endpoint: BrowseEndpoint): Result<ArtistItemsPage> =
    browse(endpoint.browseId, endpoint.params).map { page -> ArtistItemsPage(page.title, page.items.flatMap { it.items }, null) }

data class ArtistItemsPage(val title: String?, val items: List<YTItem>, val continuation: String?)

/** Reads one setting, or the default when it is not stored. */
suspend fun <T> CachedDataSource.getPreference(key: Preferences.Key<T>, defaultValue: T): T = (data.first() as Preferences)[key] ?: defaultValue

val HIDE_EXPLICIT = PreferenceKeys.explicitKey
val HIDE_VIDEO_SONGS = PreferenceKeys.videoSongsKey
