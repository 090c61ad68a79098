/**
 * The names that the first commit's playlist card (MusicComposables.PlaylistBookmarkButton) calls: the playlist it
 * shows (PlaylistEntry), the library row it reads its bookmark from, and the
 * card's content (BookmarkButtonContent kind 4: the playlist's title, Play and Shuffle, its menu, and the bookmark).
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.music.innertube.YouTube
import com.music.innertube.models.PlaylistItem
import com.music.innertube.utils.completedLibrary
import com.music.vivi.db.DatabaseDao
import com.music.vivi.db.entities.PlaylistEntity
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.LocalDateTime

/** A catalogue or account playlist as the home page's cards show it. */
class PlaylistEntry(@JvmField val item: PlaylistItem)

object HomePlaylistCards {
    /** The library's row of the playlist with this browse id, as a playlist holder (null while there is none). */
    @JvmStatic
    fun playlistByBrowseId(dao: DatabaseDao, browseId: String): Flow<FileHolder?> =
        dao.playlistByBrowseId(browseId).map { row -> row?.let(::FileHolder) }
}

/**
 * The playlist card's content (kind 4): its title and song count; Play and Shuffle load the playlist's songs and
 * start them on the player in order or shuffled (PlaylistLaunchAction mode 0 or 1); More options hands the playlist
 * to the caller's menu (content); the last button saves the playlist to the library with a bookmark, or takes the
 * bookmark off (PlaylistEntity.toggleLike).
 */
class BookmarkButtonContent(
    val playlist: PlaylistEntry,
    val content: (PlaylistItem) -> Unit,
    val player: PlayerHolder?,
    val scope: CoroutineScope,
    val row: State<*>,
    val client: MusicClient,
    val bookmarked: Boolean,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    private val body: @Composable ColumnScope.() -> Unit = {
        val item = playlist.item
        Text(item.title, Modifier.padding(horizontal = 12.dp))
        item.songCountText?.let { Text(it, Modifier.padding(horizontal = 12.dp)) }
        Row {
            listOf(R.string.play to 0, R.string.shuffle to 1).forEach { (label, mode) ->
                TextButton({
                    if (player != null) scope.launch {
                        YouTube.playlist(item.id).completedLibrary().onSuccess { PlaylistLaunchAction(scope, {}, it.songs, item, player, mode).invoke() }
                    }
                }) { Text(stringResource(label)) }
            }
            TextButton({ content(item) }) { Text(stringResource(R.string.more_options)) }
            TextButton({ scope.launch(Dispatchers.IO) { toggleBookmark(item) } }) {
                Text(stringResource(if (bookmarked) R.string.remove_from_library else R.string.add_to_library))
            }
        }
    }

    private suspend fun toggleBookmark(item: PlaylistItem) {
        val dao = client.database
        val existing = dao.playlistByBrowseId(item.id).first()
        if (existing != null) {
            dao.update(existing.toggleLike())
        } else {
            dao.insert(PlaylistEntity(name = item.title, browseId = item.id, isEditable = false, bookmarkedAt = LocalDateTime.now(), thumbnailUrl = item.thumbnail))
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}
