/** The menu state (MenuActions) with its host on the main screen, and the menus of songs, albums, artists and playlists. */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.draw.rotate
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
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
import com.music.vivi.db.entities.ArtistEntity
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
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
    CompositionLocalProvider(LocalMenuActions provides (menu to actions), MenuActionsLocal.companion provides menu) {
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
private fun MenuRow(label: Int, onDismiss: () -> Unit, text: String? = null, action: () -> Unit) =
    TextButton({ action(); onDismiss() }) { Text(text ?: stringResource(label)) }

/** A song's menu: start its radio, play next, add to queue, like, add to or remove from the library, download, suggest it to the Listen Together room, go to its album or artist, share its link. */
@Composable
fun SongMenu(song: SongItem, actions: PlaylistActions, onDismiss: () -> Unit) {
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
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
    // The first commit's actions (MultiActionLambda): Like (13) and the library (12, on the app's scope) by the song as the
    // library holds it, download (10), and a guest's suggestion to the Listen Together room (11, or 3 for a stored song).
    val app = androidx.compose.ui.platform.LocalContext.current.applicationContext as App
    val librarySong = remember(song.id) { database.dao.song(song.id) }.collectAsState(null)
    val syncUtils = remember { SyncUtils(database) }
    val dismiss = object : n83 { override fun invoke() = onDismiss() }
    MenuRow(R.string.like, onDismiss) { MultiActionLambda(database, librarySong, song, syncUtils).invoke() }
    MenuRow(if (librarySong.value?.song?.inLibrary != null) R.string.remove_from_library else R.string.add_to_library, onDismiss) {
        MultiActionLambda(app.applicationScope, librarySong, database, song, 12).invoke()
    }
    TextButton({ MultiActionLambda(arrayListOf(song), object : n83 { override fun invoke() = Unit }, app, dismiss, 10).invoke() }) { Text(stringResource(R.string.download)) }
    @Suppress("UNCHECKED_CAST")
    val listenTogether = remember { (app as dagger.hilt.internal.GeneratedComponentManager<RootComponent>).generatedComponent().listenTogetherManager() }
    if (listenTogether.roomState.collectAsState().value != null && !listenTogether.isHost) {
        // A stored song goes with its stored details and artists (kind 3).
        TextButton({ librarySong.value?.let { MultiActionLambda(it, dismiss, listenTogether, mutableStateOf(it.artists), 3).invoke() } ?: MultiActionLambda(song, song.artists, listenTogether, dismiss, 11).invoke() }) {
            Text(stringResource(R.string.suggest_to_room))
        }
    }
    song.album?.let { album -> MenuRow(R.string.go_to_album, onDismiss) { PlaylistActions.open(actions, "album/${album.id}") } }
    // A stored song goes to its stored artist (kind 4; with several, their rows are shown) and fetches its details again
    // (kind 5, turning the icon); one not stored goes to the first artist of the music API's.
    val stored = librarySong.value
    val pickArtist = remember { mutableStateOf(false) }
    if (stored != null) {
        TextButton({ MultiActionLambda(stored, actions.navController, pickArtist, dismiss, 4).invoke() }) { Text(stringResource(R.string.go_to_artist)) }
        // The song's artists, each once, as rows that open the artist's page (MultiActionLambda2 kind 22).
        @Suppress("UNCHECKED_CAST")
        if (pickArtist.value) LazyColumn(content = MultiActionLambda2(stored, actions.navController, dismiss, pickArtist, 22) as LazyListScope.() -> Unit)
        val rotation = remember { mutableFloatStateOf(0f) }
        TextButton({ MultiActionLambda(app.applicationScope, rotation, stored, database).invoke() }) {
            Icon(Icons.Filled.Refresh, null, Modifier.rotate(animateFloatAsState(rotation.floatValue).value))
            Text(stringResource(R.string.refresh))
        }
    } else {
        // A catalogue song's artists that have a page: with several, their rows are shown (MultiActionLambda2 kind 28).
        val artists = remember(song.id) { mutableStateOf<ArtistListState?>(ArtistListState(song.artists.mapNotNull { artist -> artist.id?.let { ArtistEntity(it, artist.name) } })) }
        song.artists.firstNotNullOfOrNull { it.id }?.let { id ->
            TextButton({ if (artists.value!!.artists.size > 1) pickArtist.value = true else { PlaylistActions.open(actions, "browse/$id"); onDismiss() } }) { Text(stringResource(R.string.go_to_artist)) }
        }
        @Suppress("UNCHECKED_CAST")
        if (pickArtist.value) LazyColumn(content = MultiActionLambda2(actions.navController, pickArtist, dismiss, artists, 28) as LazyListScope.() -> Unit)
    }
    val context = androidx.compose.ui.platform.LocalContext.current
    MenuRow(R.string.share, onDismiss) { SongIdAction(context, song, 0).invoke() }
}

/** An album's menu: open it, or its artist (or, for a stored album with several, pick one). While it is open, a catalogue album the database lacks is stored (MusicActionCoroutine 27). */
@Composable
fun AlbumMenu(album: AlbumItem, actions: PlaylistActions, onDismiss: () -> Unit) {
    val database = (androidx.compose.ui.platform.LocalContext.current.applicationContext as App).database
    androidx.compose.runtime.LaunchedEffect(album.id) { kotlinx.coroutines.withContext(Dispatchers.IO) { MusicActionCoroutine(database, album, 27).invoke(null) } }
    Text(album.title)
    MenuRow(R.string.go_to_album, onDismiss) { PlaylistActions.open(actions, "album/${album.browseId}") }
    // A stored album with several artists lists them as rows that open the artist's page (MultiActionLambda2 kind 1).
    val stored = remember(album.browseId) { database.album(album.browseId).flowOn(Dispatchers.IO) }.collectAsState(null).value
    val pickArtist = remember { mutableStateOf(false) }
    if (stored != null && stored.artists.size > 1) {
        TextButton({ pickArtist.value = true }) { Text(stringResource(R.string.go_to_artist)) }
        val dismiss = object : n83 { override fun invoke() = onDismiss() }
        @Suppress("UNCHECKED_CAST")
        if (pickArtist.value) LazyColumn(content = MultiActionLambda2(Podcast(stored.album, emptyList(), artists = stored.artists), actions.navController, dismiss, pickArtist, 1) as LazyListScope.() -> Unit)
    } else album.artists?.firstNotNullOfOrNull { it.id }?.let { id -> MenuRow(R.string.go_to_artist, onDismiss) { PlaylistActions.open(actions, "browse/$id") } }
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
