package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.music.innertube.YouTube
import com.music.innertube.models.PlaylistItem
import com.music.innertube.utils.completedLibrary
import com.music.vivi.db.entities.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** An account playlist to be saved into the library (MultiCaseSuspendLambda kind 10, when the library lacks it). */
class PlaylistCreator(val playlist: PlaylistItem)

/**
 * Kind 23: the account playlist stored in the library, bookmarked; its songs follow from the account on the scope
 * (LambdaDispatcher kind 6).
 */
class DatabaseTaskLambda(val creator: PlaylistCreator, val scope: CoroutineScope, val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        val item = creator.playlist
        val entity = PlaylistEntity(name = item.title, browseId = item.id, thumbnailUrl = item.thumbnail).toggleLike()
        database.dao.insert(entity)
        scope.launch(Dispatchers.IO) {
            YouTube.playlist(item.id).completedLibrary().onSuccess { database.query(LambdaDispatcher(FileHolder(entity), it, 6) as MusicDatabase.() -> Unit) }
        }
    }
}

/** Kind 4: the stored playlist's bookmark toggled. */
class StateTaskLambda(val playlistState: MutableState<Playlist?>, val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        playlistState.value?.playlist?.let { database.update(it.toggleLike()) }
    }
}

/** The songs a page hands to a playlist (MultiCaseSuspendLambda kind 1). */
class PlaylistHandler(val songs: State<List<Song>>)

/** Kind 3: the page's songs added to the playlist on the account too, when it is there (a browseId). */
class PlaylistTaskLambda(val playlist: Playlist, val handler: PlaylistHandler, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val browseId = playlist.playlist.browseId ?: return
        handler.songs.value.forEach { YouTube.addToPlaylist(browseId, it.song.id) }
    }
}
