/** The menu state (MenuActions) with its host on the main screen, and the menus of songs, albums, artists and playlists. */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.innertube.models.AlbumItem
import com.music.innertube.models.ArtistItem
import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import com.music.vivi.App
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.LocalDateTime

/** The menu state: the content the menu shows, if any. */
class MenuActions {
    var content by mutableStateOf<ComposableLambda?>(null)
        private set

    /** Shows a composable lambda (ColumnScope, Composer, changed) in the menu. */
    fun show(content: Any) {
        this.content = content as ComposableLambda
    }

    fun dismiss() {
        content = null
    }
}

/** The menu state and navigation of the screens under an ItemMenuHost. */
val LocalMenuActions = staticCompositionLocalOf<Pair<MenuActions, PlaylistActions>?> { null }

/** Shows the content, and the menu over its bottom while the menu has content. */
@Composable
fun ItemMenuHost(actions: PlaylistActions, content: @Composable () -> Unit) {
    val menu = remember { MenuActions() }
    CompositionLocalProvider(LocalMenuActions provides (menu to actions)) {
        Box(Modifier.fillMaxSize()) {
            content()
            menu.content?.let { shown ->
                Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), tonalElevation = MenuElevation) {
                    Column { shown.invoke(this, androidx.compose.runtime.currentComposer, 0) }
                }
            }
        }
    }
}

private val MenuElevation = androidx.compose.ui.unit.Dp(6f)

/** The overflow button of an item's row (ItemMenuContent's icon button variant), where a menu host is. */
@Composable
fun ItemMenuButton(item: YTItem) {
    val (menu, actions) = LocalMenuActions.current ?: return
    val scope = rememberCoroutineScope()
    val button = androidx.compose.runtime.internal.rememberComposableLambda(-1, true, ItemMenuContent(menu, item, actions, scope))
    button.invoke(Unit, androidx.compose.runtime.currentComposer, 0)
}

/** The overflow icon. */
object MenuButtonContent {
    @JvmField
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, stringResource(R.string.more_options)) }
}

@Composable
fun MenuIconButton(onClick: () -> Unit, icon: @Composable () -> Unit) = IconButton(onClick, content = icon)

@Composable
private fun MenuRow(label: Int, onDismiss: () -> Unit, action: () -> Unit) =
    TextButton({ action(); onDismiss() }) { Text(stringResource(label)) }

/** A song's menu: start its radio, play next, add to queue, like, add to or remove from the library, go to its album or artist, share its link. */
@Composable
fun SongMenu(song: SongItem, actions: PlaylistActions, onDismiss: () -> Unit) {
    val player = ConstantKeys.fifthKey.current as PlayerHolder?
    val database = (androidx.compose.ui.platform.LocalContext.current.applicationContext as App).database
    Text(song.title)
    if (player != null) {
        // The song plays at once and its radio gathers around it (DispatchingThunk case 17).
        MenuRow(R.string.start_radio, onDismiss) { DispatchingThunk(QueueHolder(song), player, 17).invoke() }
        MenuRow(R.string.play_next, onDismiss) {
            player.player.addMediaItem(player.player.currentMediaItemIndex + 1, MediaItemMapper.toMediaItem(song))
        }
        MenuRow(R.string.add_to_queue, onDismiss) { PlaySongAction(player, song, {}, 1).invoke() }
    }
    MenuRow(R.string.like, onDismiss) {
        CoroutineScope(Dispatchers.IO).launch {
            // A song stored already is marked liked in place (insert keeps a stored row as it is).
            val stored = database.dao.song(song.id).first()?.song
            database.transaction { if (stored == null) insert(song, LocalDateTime.now(), song.isVideoSong) else update(stored.copy(liked = true, likedDate = LocalDateTime.now())) }
            // And on the account: SuspendAction 1 likes the stored song there (likeVideo with its like).
            SuspendAction(1, song.toSongEntity().copy(liked = true)).run()
        }
    }
    // The account's library (LibraryToggleTask 3 stores the song and adds it, 2 takes it out), on the app's scope.
    val app = androidx.compose.ui.platform.LocalContext.current.applicationContext as App
    listOf(R.string.add_to_library to 3, R.string.remove_from_library to 2).forEach { (label, kind) ->
        MenuRow(label, onDismiss) { app.applicationScope.launch(Dispatchers.IO) { LibraryToggleTask(kind, listOf(song)).run() } }
    }
    song.album?.let { album -> MenuRow(R.string.go_to_album, onDismiss) { PlaylistActions.open(actions, "album/${album.id}") } }
    song.artists.firstNotNullOfOrNull { it.id }?.let { id -> MenuRow(R.string.go_to_artist, onDismiss) { PlaylistActions.open(actions, "browse/$id") } }
    val context = androidx.compose.ui.platform.LocalContext.current
    MenuRow(R.string.share, onDismiss) { SongIdAction(context, song, 0).invoke() }
}

/** An album's menu: open it, or its artist. */
@Composable
fun AlbumMenu(album: AlbumItem, actions: PlaylistActions, onDismiss: () -> Unit) {
    Text(album.title)
    MenuRow(R.string.go_to_album, onDismiss) { PlaylistActions.open(actions, "album/${album.browseId}") }
    album.artists?.firstNotNullOfOrNull { it.id }?.let { id -> MenuRow(R.string.go_to_artist, onDismiss) { PlaylistActions.open(actions, "browse/$id") } }
}

/** An artist's menu: open the artist's page, through the navigation of the menu host. */
@Composable
fun ArtistMenu(artist: ArtistItem, onDismiss: () -> Unit) {
    val actions = LocalMenuActions.current?.second
    Text(artist.title)
    if (actions != null) MenuRow(R.string.go_to_artist, onDismiss) { PlaylistActions.open(actions, "browse/${artist.id}") }
}

/** A playlist's menu: open the playlist's page. */
@Composable
fun PlaylistMenu(playlist: PlaylistItem, scope: CoroutineScope, onDismiss: () -> Unit) {
    val actions = LocalMenuActions.current?.second
    Text(playlist.title)
    if (actions != null) MenuRow(R.string.open, onDismiss) { PlaylistActions.open(actions, "browse/${playlist.id}") }
}
