package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.music.innertube.YouTube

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

    init {
        viewModelScope.launch {
            // The catalogue's page of the album is saved into the database with its songs (MultiActionLambda2 kind 9),
            // over the album stored already, if any, and its artists.
            val album = repository.delegate.dao.album(albumId).first()
            YouTube.album(albumId).onSuccess { page ->
                albumPage.value = page
                withContext(Dispatchers.IO) {
                    val artists = album?.let { repository.delegate.dao.albumArtists(albumId) }
                    repository.delegate.database.transaction(MultiActionLambda2(repository, album, page, artists, 9) as MusicDatabase.() -> Unit)
                }
            }
        }
    }
}
