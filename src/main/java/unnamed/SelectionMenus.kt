/** The menus of songs picked on a list (SelectionDialogs): play them, queue them, add them to a playlist of the library and, picked in a playlist, take them out of it. */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.music.vivi.App
import com.music.vivi.db.entities.PlaylistSongMap
import com.vivi.music.desktop.R
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch

/** Picked songs of the music API or the history, as media requests. */
@Composable
fun SelectionMediaMenu(songs: List<MediaRequest>, onDismiss: () -> Unit, clearAction: () -> Unit) =
    SelectionMenu(songs.map { song ->
        MediaItem.Builder().setMediaId(song.mediaId).setUri(song.mediaId).setCustomCacheKey(song.mediaId)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(song.label).build()).build()
    }, emptyList(), emptyList(), onDismiss, clearAction)

/** Picked songs of a playlist, with their places in it (maps). */
@Composable
fun SelectionSongMenu(songs: List<SongHolder>, maps: List<PlaylistSongMap>, onDismiss: () -> Unit, clearAction: () -> Unit) =
    SelectionMenu(songs.map(MediaItemMapper::toMediaItem), songs, maps, onDismiss, clearAction)

/** Each row closes the menu and ends the selection, then does its work: the player's on the main thread, the database's in a transaction. */
@Composable
private fun SelectionMenu(items: List<MediaItem>, songs: List<SongHolder>, maps: List<PlaylistSongMap>, onDismiss: () -> Unit, clearAction: () -> Unit) {
    val player = (ConstantKeys.playerConnectionKey.current as PlayerHolder?)?.player
    val context = LocalContext.current
    val database = (context.applicationContext as App).database
    val playlists by remember(database) { database.dao.searchPlaylists("") }.collectAsState(emptyList())
    val row = @Composable { label: String, action: () -> Unit -> TextButton({ onDismiss(); clearAction(); action() }) { Text(label) } }
    if (player != null) {
        row(stringResource(R.string.play)) { player.setMediaItems(items); player.prepare(); player.play() }
        row(stringResource(R.string.play_next)) { player.addMediaItems(player.currentMediaItemIndex + 1, items) }
        row(stringResource(R.string.add_to_queue)) { player.addMediaItems(items) }
    }
    // The library's own playlists (no browseId), and with a playlist's picked songs those on the account too: the songs go after
    // the playlist's last one, and on the account's playlist (addBrowseEntries; MusicActionCoroutine kind 9 does it for one song).
    playlists.filter { it.browseId == null || songs.isNotEmpty() }.forEach { playlist ->
        row(stringResource(R.string.add_to_playlist_named, playlist.name)) {
            // Each song is stored first, when the library lacks it (MultiCaseSuspendLambda kind 0), then goes after the playlist's last one.
            database.query {
                items.forEachIndexed { index, item ->
                    val song = songs.getOrNull(index)?.song ?: SongEntity(item.mediaId, "${item.mediaMetadata.title}")
                    runBlocking { (MultiCaseSuspendLambda(this@query, song, FileHolder(playlist), listOf(item.mediaId), null, 0) as suspend CoroutineScope.() -> Unit)(this) }
                }
            }
            if (playlist.browseId != null) (context.applicationContext as App).applicationScope.launch(Dispatchers.IO) {
                addToAccountPlaylist(FileHolder(playlist), songs)
            }
        }
    }
    // Like all (MultiActionLambda kind 0): when all are liked they lose it, else they take it; the account follows.
    if (songs.isNotEmpty()) TextButton({ MultiActionLambda(ArrayList(songs), object : n83 { override fun invoke() = onDismiss() }, database, SyncUtils(database), 0).invoke() }) {
        Text(stringResource(R.string.like))
    }
    // The library's songs go out of the library when all are in it, else into it, here and on the account (MultiActionLambda kind 2).
    val allInLibrary = remember(songs) { mutableStateOf(songs.all { it.song.inLibrary != null }) }
    if (songs.isNotEmpty()) row(stringResource(if (allInLibrary.value) R.string.remove_from_library else R.string.add_to_library)) {
        MultiActionLambda(database, (context.applicationContext as App).applicationScope, allInLibrary, ArrayList(songs)).invoke()
    }
    // The library's songs download through the app's download service (ActionTask kind 27).
    if (songs.isNotEmpty()) row(stringResource(R.string.download)) { ActionTask(ArrayList(songs), context, 27).invoke() }
    // The picked rows go out of the playlist and the rest close up (MultiActionLambda kind 1), between closing the menu and ending the selection.
    if (maps.isNotEmpty()) TextButton({
        MultiActionLambda(object : n83 { override fun invoke() = onDismiss() }, database, object : n83 { override fun invoke() = clearAction() }, maps).invoke()
        // Taken off the account's playlist too, when the playlist is there (MusicActionCoroutine kind 7).
        (context.applicationContext as App).applicationScope.launch(Dispatchers.IO) {
            maps.forEach { map ->
                val browseId = playlists.firstOrNull { it.id == map.playlistId }?.browseId
                MusicActionCoroutine(browseId, PlaylistSongEntry(map, songs.first { it.song.id == map.songId }), 7).invoke(null)
            }
        }
    }) { Text(stringResource(R.string.remove_from_playlist)) }
}
