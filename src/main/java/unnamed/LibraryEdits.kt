/** What the library and playlist edits work on: the song a library add prepares, the playlist being edited, the DAO they query. */
package unnamed

import com.music.innertube.models.SongItem
import com.music.vivi.App
import com.music.vivi.db.DatabaseDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** Readies a song of the music API for the library: stores its row with its artists in the app's database. */
suspend fun prepareSong(song: SongItem) = withContext(Dispatchers.IO) {
    (App.context as App).database.insert(song)
}

/** A local playlist open for editing: its id and the screen state holding the loaded playlist. */
class PlaylistEditor(val playlistId: String, val state: PlaylistState)

/** The playlist screen's state: the loaded playlist, null until it loads; on an album's page, the album with its songs (its radio, LocalAlbumRadio). */
class PlaylistState(val playlist: StateFlow<FileHolder?>, @JvmField val album: PlaylistValue? = null) {
    constructor(album: PlaylistValue) : this(kotlinx.coroutines.flow.MutableStateFlow(null), album)
}

/** The DAO under the name the playlist moves query it by. */
typealias QueryHolder = DatabaseDao
