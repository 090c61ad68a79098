package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import com.music.innertube.models.AlbumItem
import com.music.innertube.models.Run
import kotlinx.coroutines.withContext

/**
 * ViewModel cho album
 * Load album data từ database
 */
internal class AlbumViewModel(
    repository: AlbumRepository,
    savedStateStore: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws if the saved state has no albumId, so the view model cannot be built without it.
     */
    val albumId = savedStateStore.get<String>("albumId")!!

    // Search state
    val searchQuery = MutableStateFlow("")

    /**
     * Null until the database first emits; Lazily starts with the first subscriber and runs until
     * the scope ends.
     */
    val albumWithSongs =
        repository.delegate.albumWithSongs(albumId)
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val albumSongs = MutableStateFlow(emptyList<Any>())
    val relatedAlbums = MutableStateFlow(emptyList<Any>())
    val albumPage = MutableStateFlow<Any?>(null)
    val navigationError = MutableStateFlow<Any?>(null)

    // The catalogue page's details (SuspendTask2 kind 0 sets them): the album's description, as text and as the header's
    // runs, its playlist, its other versions and the releases for you.
    val description = MutableStateFlow<String?>(null)
    val descriptionRuns = MutableStateFlow<List<Run>?>(null)
    val playlistId = MutableStateFlow<String?>(null)
    val otherVersions = MutableStateFlow<List<AlbumItem>>(emptyList())
    val releasesForYou = MutableStateFlow<List<AlbumItem>>(emptyList())

    init {
        viewModelScope.launch {
            // The album page's load (SuspendTask2 kind 0): the stored album, then the catalogue's page saved over it with
            // its songs (AlbumPageUpdate, MultiActionLambda2 kind 9), its description looked up where neither gives one.
            withContext(Dispatchers.IO) {
                (SuspendTask2(repository.delegate.database, this@AlbumViewModel, null, 0) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
