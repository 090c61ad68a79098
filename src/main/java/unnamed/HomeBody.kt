/**
 * The home content's body and the pieces it hands on (MusicComposables.HomeContent -> HomeBody): the page's sections in
 * the order HomeContent gives them, its song cards (HomeCardContent), the pull-to-refresh indicator, and the effects it runs.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.music.innertube.models.Artist
import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import com.music.innertube.pages.ExplorePage
import com.music.innertube.pages.HomePage
import com.music.vivi.App
import com.music.vivi.ui.screens.YTItemRow
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/** The page body inside the pull-to-refresh box: a lazy list of the ordered sections under the page's head (what plays, refresh, chips). */
@Suppress("UNCHECKED_CAST", "unused")
class HomeBody(
    private val quickPicksGrid: GridState,
    private val forgottenGrid: GridState,
    private val pullFraction: IndexState,
    private val contentOffset: Float,
    private val listState: ListState,
    private val homePage: IndexState,
    private val selectedChip: IndexState,
    private val viewModel: QuickPicksViewModel,
    private val isLoading: IndexState,
    private val loaded: IndexState,
    private val connected: Boolean,
    private val actions: PlaylistActions,
    private val sections: List<*>,
    private val combinedQuickPicks: IndexState,
    private val isRetrying: IndexState,
    private val scope: CoroutineScope,
    private val player: PlayerHolder,
    private val speedDial: IndexState,
    private val musicClient: MusicClient?,
    private val mediaMetadata: IndexState,
    private val isPlaying: IndexState,
    private val haptics: HapticFeedback?,
    private val menu: MenuActions?,
    private val quickPicks: IndexState,
    private val relatedSongs: IndexState,
    private val dailyDiscover: IndexState,
    private val keepListening: IndexState,
    private val likedPlaylists: IndexState,
    private val thumbnailHeight: Float,
    private val mostPlayed: IndexState,
    private val accountThumbnail: IndexState,
    private val accountName: String?,
    private val forgottenFavorites: IndexState,
    private val similarRecommendations: IndexState,
    private val explorePage: IndexState,
    private val playableItems: IndexState,
    private val allSections: IndexState,
    private val selection: IndexState,
    private val listItem: ComposableLambda,
    private val gridItem: ComposableLambda,
    private val kind: Int,
) : (BoxScope, Composer, Int) -> Unit {
    private val content: @Composable BoxScope.() -> Unit = { Body() }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    /** A song plays its radio (PlaySongAction mode 0) or joins the queue (mode 1). */
    private val onSong = { song: SongItem, mode: Int -> PlaySongAction(player, song, {}, mode).invoke(); Unit }

    /** An album, artist or playlist opens its catalogue page; a song plays its radio. */
    private val onItem = { item: YTItem -> if (item is SongItem) onSong(item, 0) else actions.navController.navigate("browse/${item.id}") }

    @Composable
    private fun Body() {
        val fraction = pullFraction.value as Float
        LazyColumn(Modifier.fillMaxSize().graphicsLayer { translationY = fraction * contentOffset }, state = listState.state) {
            item(key = "head") { Head() }
            items(sections, key = { it.toString() }) { section -> Section(section as HomeSection) }
        }
    }

    @Composable
    private fun Head() = Column {
        val playing = (mediaMetadata.value as androidx.media3.common.MediaMetadata?)?.title
        playing?.let { Text(stringResource(R.string.now_playing, it)) }
        accountName?.let { Text(it) }
        TextButton(viewModel::refresh) { Text(stringResource(R.string.refresh)) }
        // The home page's chips: a click shows the chip's page, a click on the chosen one the saved home page (DispatchingThunk case 19).
        Row {
            (homePage.value as HomePage?)?.chips.orEmpty().forEach { chip ->
                val chipState = rememberUpdatedState(chip)
                FilterChip(chip == selectedChip.value, { DispatchingThunk(viewModel, chipState, 19).invoke() }, { Text(chip.title) })
            }
        }
    }

    @Composable
    private fun Section(section: HomeSection) = Column {
        val pinned = (speedDial.value as List<SongHolder>?).orEmpty()
        when (section) {
            // The speed dial's pinned songs; a quick pick is pinned or taken off (UpdateCheckSuspendLambda kind 10).
            CombinedQuickPicksSection -> Titled(R.string.speed_dial, pinned) { SongRow(it.toSongItem(), onSong) { PinButton(it, true) } }
            QuickPicksSection -> Grid(R.string.quick_picks, quickPicks.value as List<SongHolder>?, quickPicksGrid) { song ->
                SongRow(song.toSongItem(), onSong) { PinButton(song, pinned.any { it.song.id == song.song.id }) }
            }
            // The first commit's grid of one row, two past six items (OptionListContent kind 1).
            KeepListeningSection -> (keepListening.value as List<LocalItem>?)?.takeIf { it.isNotEmpty() }?.let { items ->
                Text(stringResource(R.string.keep_listening), style = MaterialTheme.typography.titleMedium)
                val row = remember { unnamed.grid.yb1 { Column(Modifier.width(320.dp)) { LocalItemRow(it as LocalItem) } } }
                Box { OptionListContent(items, 8f, row).invoke(this, currentComposer, 0) }
            }
            // The first commit's play-count cards (MusicComposables.SongPlayCount): a click plays the song's radio, a long click opens its menu.
            MostPlayedSection -> {
                Titled(R.string.most_played, mostPlayed.value as List<SongHolder>?) {
                    val song = it.toSongItem()
                    MusicComposables.SongPlayCount(SongItemState(song), { onSong(song, 0) }, actions, Modifier, androidx.compose.runtime.currentComposer, 0)
                }
                // The most played songs, shuffled, as the queue (DispatchLambda 27).
                val context = LocalContext.current
                if (!(mostPlayed.value as List<*>?).isNullOrEmpty()) TextButton({ DispatchLambda(27, player, context, mostPlayed).invoke() }) { Text(stringResource(R.string.shuffle)) }
            }
            ForgottenFavoritesSection -> Grid(R.string.forgotten_favorites, forgottenFavorites.value as List<SongHolder>?, forgottenGrid) {
                gridItem.invoke(it.toSongItem(), currentComposer, 0)
            }
            DailyDiscoverSection -> Titled(R.string.daily_discover, dailyDiscover.value as List<DailyDiscoverItem>?) {
                listItem.invoke(it.recommendation, currentComposer, 0)
            }
            // The first commit's playlist cards (MusicComposables.PlaylistBookmarkButton): a click opens the playlist; Play, Shuffle, its menu and its library bookmark.
            LikedPlaylistsSection -> Titled(R.string.liked_playlists, likedPlaylists.value as List<PlaylistItem>?) {
                val scope = rememberCoroutineScope()
                MusicComposables.PlaylistBookmarkButton(PlaylistEntry(it), { onItem(it) }, { playlist: PlaylistItem -> menu?.show(playlistMenu(playlist, scope, menu)); Unit }, Modifier, androidx.compose.runtime.currentComposer, 0)
            }
            RelatedSongsSection -> (relatedSongs.value as HomePage.Section?)?.let { ApiSection(it) }
            is SimilarRecommendationSection -> (similarRecommendations.value as List<SimilarRecommendation>?)?.getOrNull(section.index)?.let {
                ApiSection(HomePage.Section(it.title, null, null, null, it.items))
            }
            is HomePageSection -> (homePage.value as HomePage?)?.sections?.getOrNull(section.index)?.let { ApiSection(it) }
            // The explore page's moods and genres; a mood opens its page (ActionTask kind 10).
            MoodAndGenresSection -> Titled(R.string.moods_and_genres, (explorePage.value as ExplorePage?)?.moodAndGenres) { mood ->
                ListItem(headlineContent = { Text(mood.title) }, modifier = Modifier.clickable { ActionTask(actions.navController, mood, 10).invoke() })
            }
        }
    }

    /** A section's title with an endpoint opens its page (DispatchingThunk case 16: moods and genres, a browse page). */
    @Composable
    private fun ApiSection(section: HomePage.Section) {
        val endpoint = section.endpoint
        Text(section.title, if (endpoint != null) Modifier.clickable { DispatchingThunk(endpoint, actions, 16).invoke() } else Modifier,
            style = MaterialTheme.typography.titleMedium)
        section.items.forEach { item -> if (item is SongItem) listItem.invoke(item, currentComposer, 0) else YTItemRow(item, onItem) }
    }

    /** Rows in a horizontal grid of four rows, its scroll kept in state (reset when the list changes). */
    @Composable
    private fun <T> Grid(title: Int, items: List<T>?, grid: GridState, row: @Composable (T) -> Unit) {
        if (items.isNullOrEmpty()) return
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
        LazyHorizontalGrid(GridCells.Fixed(4), Modifier.height((thumbnailHeight * 2.25f).dp), grid.state) {
            items(items.size) { Column(Modifier.width(320.dp)) { row(items[it]) } }
        }
    }

    @Composable
    private fun LocalItemRow(item: LocalItem) {
        val openLocal = { local: LocalItem -> DispatchingThunk(Sync(local), actions, 15).invoke(); Unit }
        when (item) {
            is SongHolder -> SongRow(item.toSongItem(), onSong)
            // An album opens its library page, an artist theirs (DispatchingThunk case 15).
            is AlbumHolder -> ListItem(headlineContent = { Text(item.album.title) }, modifier = Modifier.clickable { openLocal(item) })
            is ArtistHolder -> ListItem(headlineContent = { Text(item.artist.name) }, modifier = Modifier.clickable { openLocal(item) })
        }
    }
}

/** A song's card in the home lists (list) and grids (grid): a click plays its radio, a long click opens its menu; the one playing says so. */
@Suppress("UNCHECKED_CAST")
class HomeCardContent private constructor(
    private val haptics: HapticFeedback?,
    private val menu: MenuActions?,
    private val actions: PlaylistActions,
    private val mediaMetadata: IndexState,
    private val player: PlayerHolder,
    private val isPlaying: IndexState,
    private val grid: Boolean,
) : (Any?, Composer, Int) -> Unit {
    constructor(haptics: HapticFeedback?, menu: MenuActions?, actions: PlaylistActions, mediaMetadata: StateHolder, player: PlayerHolder, scope: CoroutineScope, isPlaying: StateHolder) :
        this(haptics, menu, actions, mediaMetadata, player, isPlaying, false)
    constructor(haptics: HapticFeedback?, menu: MenuActions?, actions: PlaylistActions, scope: CoroutineScope, player: PlayerHolder, mediaMetadata: StateHolder, isPlaying: StateHolder) :
        this(haptics, menu, actions, mediaMetadata, player, isPlaying, true)

    private val content: @Composable (Any?) -> Unit = { Card(it as SongItem) }

    override fun invoke(item: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(item, composer, changed)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Card(song: SongItem) {
        val onSong = { mode: Int -> PlaySongAction(player, song, {}, mode).invoke(); Unit }
        val currentId by player.currentMediaId.collectAsState()
        val current = currentId == song.id && isPlaying.value == true
        ListItem(
            headlineContent = { Text(song.title) },
            supportingContent = { Text(song.artists.joinToString { it.name }) },
            trailingContent = { if (!grid) TextButton({ onSong(1) }) { Text(stringResource(R.string.add_to_queue)) } },
            overlineContent = if (current) ({ Text(stringResource(R.string.now_playing, song.title)) }) else null,
            modifier = Modifier.combinedClickable(onLongClick = { haptics?.let { QuickPickAction(it, song, menu, actions).invoke() } }, onClick = { onSong(0) }),
        )
    }
}

/** The pull-to-refresh indicator, at the top of the box. */
@OptIn(ExperimentalMaterial3Api::class)
class PullIndicator(
    private val height: Float,
    private val offset: Float,
    private val state: PullGestureState,
    private val fraction: IndexState,
    private val refreshing: IndexState,
) : (BoxScope, Composer, Int) -> Unit {
    private val content: @Composable BoxScope.() -> Unit = {
        PullToRefreshDefaults.Indicator(state.state, refreshing.value == true, Modifier.align(Alignment.TopCenter))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun HomePullBox(refreshing: Boolean, onRefresh: () -> Unit, state: PullToRefreshState, indicator: Any, content: Any) {
    PullToRefreshBox(refreshing, onRefresh, Modifier.fillMaxSize(), state, indicator = { (indicator as ComposableLambda).invoke(this, currentComposer, 0) },
        content = { (content as ComposableLambda).invoke(this, currentComposer, 0) })
}

/** The navigation controller's current entry, for its saved state. */
@Composable
fun savedEntryState(navController: NavController): State<SavedStateValue?> {
    val entry = navController.currentBackStackEntryAsState()
    return remember(entry) { derivedStateOf { entry.value?.let(::SavedStateValue) } }
}

/** rememberSaveable with the default saver. */
@Composable
fun rememberSaved(inputs: Array<Any?>, init: () -> Any): Any = rememberSaveable(*inputs, init = init)

/** The system bars' top inset in dp. */
@Composable
fun systemBarsTop(): Float = WindowInsets.systemBars.asPaddingValues().calculateTopPadding().value

/** Runs refresh when the page starts again after it was stopped. */
@Composable
fun RefreshOnReturn(refresh: () -> Unit) {
    var left by remember { mutableStateOf(false) }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { left = true }
    LifecycleEventEffect(Lifecycle.Event.ON_START) { if (left) { left = false; refresh() } }
}

/** A launched effect of the home content (SuspendFunction2: its scope, its continuation). */
abstract class HomeEffect : SuspendFunction2 {
    protected abstract val block: suspend CoroutineScope.() -> Unit

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as (Any?, Any?) -> Any?)(scope, continuation)
}

/** A grid goes back to its first item (its list changed). */
class ScrollRestore(private val grid: GridState, unused: Any?, private val kind: Int) : HomeEffect() {
    override val block: suspend CoroutineScope.() -> Unit = { grid.state.scrollToItem(0) }
}

/** Kind 13: when a refresh starts, the sections take a new order seed. */
class SnackbarEffect(private val refreshing: IndexState, private val seed: LongHolder, unused: Any?, private val kind: Int) : HomeEffect() {
    override val block: suspend CoroutineScope.() -> Unit = { if (refreshing.value == true) seed.value = kotlin.random.Random.nextLong() }
}

/** When the entry says the listening summary was seen ("wrapped_seen"), the page notes it is found in settings, once. */
class SettingsEffect(
    private val viewModel: QuickPicksViewModel,
    private val scope: CoroutineScope,
    private val seen: StateHolder,
    private val callbacks: Callbacks,
    private val text: String,
    private val entry: StateHolder,
    unused: Any?,
) : HomeEffect() {
    override val block: suspend CoroutineScope.() -> Unit = {
        if (seen.value == true) {
            (entry.value as SavedStateValue?)?.entry?.savedStateHandle?.set("wrapped_seen", false)
            scope.launch { callbacks.snackbar.showSnackbar(text) }
        }
    }
}

/** When the entry asks for it ("scrollToTop"), the list scrolls to its top and the request is cleared. */
class ScrollEffect(private val scrollToTop: IndexState?, private val list: ListState, private val entry: StateHolder, unused: Any?, private val kind: Int) : HomeEffect() {
    override val block: suspend CoroutineScope.() -> Unit = {
        if (scrollToTop?.value == true) {
            list.state.animateScrollToItem(0)
            (entry.value as SavedStateValue?)?.entry?.savedStateHandle?.set("scrollToTop", false)
        }
    }
}

/** Kind 4: when another home page shows (a chip's, or the saved one), the list goes back to its top. */
class ClickEffect(private val list: ListState, private val viewModel: QuickPicksViewModel, private val homePage: IndexState, unused: Any?, private val kind: Int) : HomeEffect() {
    override val block: suspend CoroutineScope.() -> Unit = {
        snapshotFlow { homePage.value }.drop(1).collect { list.state.scrollToItem(0) }
    }
}

/** The home rows' pieces as the page drew them before the first commit's content came in. */
@Composable
private fun <T> Titled(title: Int, items: List<T>?, row: @Composable (T) -> Unit) {
    if (items.isNullOrEmpty()) return
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
    items.forEach { row(it) }
}

@Composable
private fun SongRow(song: SongItem, onSong: (SongItem, Int) -> Unit, pin: (@Composable () -> Unit)? = null) {
    ListItem(
        headlineContent = { Text(song.title) },
        supportingContent = { Text(song.artists.joinToString { it.name }) },
        trailingContent = { Row { pin?.invoke(); TextButton({ onSong(song, 1) }) { Text(stringResource(R.string.add_to_queue)) } } },
        modifier = Modifier.clickable { onSong(song, 0) },
    )
}

/** Pins a song to the speed dial, or takes a pinned one off. */
@Composable
private fun PinButton(song: SongHolder, pinned: Boolean) {
    val scope = rememberCoroutineScope()
    val database = (LocalContext.current.applicationContext as App).database
    val pinnedState = rememberUpdatedState(pinned)
    TextButton({ scope.launch(Dispatchers.IO) { UpdateCheckSuspendLambda(database, song, pinnedState, 10).invoke(this) } }) {
        Text(stringResource(if (pinned) R.string.unpin_from_speed_dial else R.string.pin_to_speed_dial))
    }
}

/** A playlist's menu (PlaylistMenu) as the menu host shows it. */
private fun playlistMenu(playlist: PlaylistItem, scope: CoroutineScope, menu: MenuActions): Any {
    val content: @Composable ColumnScope.() -> Unit = { PlaylistMenu(playlist, scope, menu::dismiss) }
    return content
}

private fun SongHolder.toSongItem() =
    SongItem(song.id, song.title, artists.map { Artist(it.name, it.id) }, thumbnail = song.thumbnailUrl.orEmpty())
