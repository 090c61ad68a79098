package unnamed

import androidx.lifecycle.ViewModel

/** The library playlist page's view model: the search in its songs, whose query the top bar's field sets (SuspendActions variant 11), and the playlist its moves read. */
class PlaylistViewModel : ViewModel() {
    @JvmField val stateHolder = SearchInput()

    /** The page's playlist, which its song moves (MultiCaseSuspendLambda kind 12) read. */
    val playlist = kotlinx.coroutines.flow.MutableStateFlow<Playlist?>(null)

    /** The songs whose title or artists hold the query; all of them while it is empty. */
    fun search(songs: List<PlaylistSongEntry>): List<PlaylistSongEntry> {
        val query = stateHolder.text.value
        if (query.isEmpty()) return songs
        return songs.filter { entry -> entry.song.song.title.contains(query, true) || entry.song.artists.any { it.name.contains(query, true) } }
    }
}
