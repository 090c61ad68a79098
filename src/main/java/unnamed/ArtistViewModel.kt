/** The artist page's state: the artist's page of the music API; opening it fills the library's row of the artist (SuspendTask kind 5). */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.music.innertube.YouTube
import com.music.innertube.pages.ArtistPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ArtistViewModel(database: MusicDatabase, savedStateHandle: SavedStateHandle) : ViewModel() {
    val artistId: String = savedStateHandle["browseId"]!!
    val artistPage = MutableStateFlow<ArtistPage?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) { artistPage.value = YouTube.artist(artistId).getOrNull() }
        // The library's row of the artist, when it has no picture yet, takes the page's name and picture.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = SuspendTask(database, artistId, null, 5) as suspend CoroutineScope.() -> Unit)
    }
}
