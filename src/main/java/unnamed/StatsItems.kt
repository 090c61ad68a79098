/** The stats screen's parts: the screens' menu state and player locals, its list items (period chips, most played songs, artists, albums, playlists) and its hide-on-scroll shuffle button. */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaMetadata
import androidx.navigation.NavController
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.PlaylistEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

/** The sheet of a long-pressed item's menu: its content while shown. */
class MenuState {
    var isVisible by mutableStateOf(false)
    var content by mutableStateOf<@Composable ColumnScope.() -> Unit>({})

    fun show(content: @Composable ColumnScope.() -> Unit) {
        this.content = content
        isVisible = true
    }

    fun dismiss() {
        isVisible = false
    }
}

val LocalMenuState = compositionLocalOf { MenuState() }

/** The screens' player connection: the PlayerHolder that MainActivity provides as ConstantKeys.playerConnectionKey. */
@Suppress("UNCHECKED_CAST")
val LocalPlayerConnection: CompositionLocal<PlayerHolder?>
    get() = ConstantKeys.playerConnectionKey as CompositionLocal<PlayerHolder?>

/** The insets the screens keep clear (system bars and the player's bar); none unless provided. */
val LocalPlayerAwareWindowInsets = compositionLocalOf { WindowInsets(0, 0, 0, 0) }

/** Plays the songs in a shuffled order. */
fun PlayerHolder.playShuffled(context: Context, songs: List<SongHolder>) {
    player.setMediaItems(songs.shuffled().map(MediaItemMapper::toMediaItem))
    player.prepare()
    player.play()
}

fun LazyListScope.statsItems(
    selectedOption: ZoomMode,
    weeklyDates: List<Pair<Int, LocalDateTime>>,
    monthlyDates: List<Pair<Int, LocalDateTime>>,
    yearlyDates: List<Pair<Int, LocalDateTime>>,
    viewModel: StatsViewModel,
    indexChips: Int,
    mostPlayedArtists: List<ArtistEntity>,
    isPlaying: Boolean,
    mediaMetadata: MediaMetadata?,
    haptic: HapticFeedback,
    menuState: MenuState,
    mostPlayedSongs: List<SongHolder>,
    navController: NavController,
    playerConnection: PlayerHolder,
    mostPlayedAlbums: List<Podcast>,
    coroutineScope: CoroutineScope,
    mostPlayedPlaylists: List<PlaylistEntity>,
) {
    val (dates, pattern) = when (selectedOption) {
        ZoomMode.WEEK -> weeklyDates to "d MMM yyyy"
        ZoomMode.MONTH -> monthlyDates to "MMMM yyyy"
        ZoomMode.YEAR -> yearlyDates to "yyyy"
        else -> emptyList<Pair<Int, LocalDateTime>>() to ""
    }
    if (dates.isNotEmpty()) {
        item(key = "chips") {
            LazyRow {
                items(dates) { (index, date) ->
                    FilterChip(
                        selected = index == indexChips,
                        onClick = { viewModel.indexChips.value = index },
                        label = { Text(date.format(DateTimeFormatter.ofPattern(pattern))) },
                        modifier = Modifier.padding(horizontal = 4.dp),
                    )
                }
            }
        }
    }
    section("Most played songs", mostPlayedSongs) { song ->
        ListItem(
            headlineContent = { Text(song.song.title) },
            supportingContent = { Text(song.artists.joinToString { it.name }) },
            modifier = Modifier.clickable { playerConnection.playShuffled(navController.context, listOf(song)) },
        )
    }
    section("Most played artists", mostPlayedArtists) { artist ->
        ListItem(
            headlineContent = { Text(artist.name) },
            modifier = Modifier.clickable { navController.navigate("browse/${artist.id}") },
        )
    }
    section("Most played albums", mostPlayedAlbums) { album ->
        ListItem(
            headlineContent = { Text(album.album.title) },
            modifier = Modifier.clickable { AlbumPathAction(PlaylistActions(navController), album, 0).invoke() },
        )
    }
    section("Most played playlists", mostPlayedPlaylists) { playlist ->
        ListItem(headlineContent = { Text(playlist.name) })
    }
}

private fun <T> LazyListScope.section(title: String, list: List<T>, row: @Composable (T) -> Unit) {
    if (list.isEmpty()) return
    item { Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp)) }
    items(list) { row(it) }
}

/** Whether the list scrolls up (or stands): its first visible item and offset against the last ones seen (DispatchLambda 17). */
@Composable
private fun LazyListState.isScrollingUp(): Boolean {
    val previousIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val previousOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    @Suppress("UNCHECKED_CAST")
    return remember(this) {
        derivedStateOf(DispatchLambda(17, this, previousIndex, previousOffset) as () -> Boolean)
    }.value
}

/** A floating button at the bottom end that hides while the list scrolls down. */
@Composable
fun BoxScope.HideOnScrollFab(visible: Boolean, lazyListState: LazyListState, icon: Int, onClick: () -> Unit) {
    AnimatedVisibility(
        visible = visible && lazyListState.isScrollingUp(),
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
    ) {
        FloatingActionButton(onClick = onClick) {
            Icon(painterResource(icon), contentDescription = null)
        }
    }
}
