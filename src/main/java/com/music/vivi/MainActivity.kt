package com.music.vivi

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import com.music.vivi.ui.screens.AccountPlaylistsScreen
import com.music.vivi.ui.screens.AlbumScreen
import com.music.vivi.ui.screens.AppSearchBar
import com.music.vivi.ui.screens.BrowseScreen
import com.music.vivi.ui.screens.EqualizerScreen
import com.music.vivi.ui.screens.HistoryScreen
import com.music.vivi.ui.screens.PlayerSettingsScreen
import com.music.vivi.ui.screens.SettingsScreen
import com.music.vivi.ui.screens.ContentSettingsScreen
import com.music.vivi.ui.screens.UpdateSettingsScreen
import com.music.vivi.ui.screens.ImportScreen
import unnamed.ImportViewModel
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import com.music.vivi.ui.screens.SearchResultScreen
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AccountPlaylistsId
import unnamed.AccountStore
import unnamed.PlaySongAction
import unnamed.PlayerHolder
import unnamed.ArtistItemsHolder
import com.music.vivi.ui.screens.ArtistItemsScreen
import unnamed.ConstantKeys
import unnamed.LocalDatabase
import unnamed.MusicRepository
import unnamed.PlayerServiceConnection
import unnamed.PreferenceKeys
import unnamed.QuickPicksViewModel
import com.music.vivi.ui.screens.HomeScreen
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import unnamed.AlbumQueries
import unnamed.AlbumRepository
import unnamed.AlbumViewModel
import unnamed.BrowseViewModel
import unnamed.HomeNavItem
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.SearchViewModel
import unnamed.StatsRepository
import unnamed.StatsViewModel
import unnamed.SystemBarsEffect
import unnamed.ThemeMode
import unnamed.dataStore
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.music.vivi.ui.screens.ListenTogetherScreen
import com.vivi.music.desktop.R
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.FeatureFlagsProvider
import unnamed.RootComponent
import unnamed.ScopedComponent

/** The launcher activity: the app's Compose content and its navigation host. */
class MainActivity : ComponentActivity() {
    /** This activity's component; its view-model keys say which view models the graph makes. */
    lateinit var component: FeatureFlagsProvider

    /** The navigation controller of the activity's content. */
    lateinit var navController: NavHostController

    /** The connection to MusicService; its PlayerHolder is the screens' LocalPlayerConnection (ConstantKeys.playerConnectionKey). */
    lateinit var playerConnection: PlayerServiceConnection

    /** The player's sheet: its bar under the pages, the player page its expanded state. */
    val playerSheet = unnamed.PlayerSheetState()

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val root = (application as GeneratedComponentManager<RootComponent>).generatedComponent()
        component = FeatureFlagsProvider(root, ScopedComponent(root))
        super.onCreate(savedInstanceState)
        playerConnection = PlayerServiceConnection(this, lifecycleScope)
        // The stored enabled flag, loaded into the settings' view model at start (SuspendActions variant 24, through 10).
        val settings = androidx.lifecycle.ViewModelProvider(this)[unnamed.SettingsRepository::class.java]
        lifecycleScope.launch { (unnamed.SuspendActions(settings, this@MainActivity, null, 24) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this) }
        enableEdgeToEdge()
        setContent {
            CompositionLocalProvider(ConstantKeys.playerConnectionKey provides playerConnection.playerHolder, ConstantKeys.musicClientKey provides unnamed.MusicClient((application as App).database.dao)) {
                AppTheme { darkTheme ->
                    Surface(Modifier.fillMaxSize()) {
                        SystemBars(darkTheme)
                        RefreshRate()
                        unnamed.PlayingSongLyrics()
                        AppNavHost()
                    }
                }
            }
        }
    }

    /** A link to handle once before the start intent (SuspendActions variant 26), then cleared; the running activity's new intents go to NewIntentHandler. */
    @JvmField var pendingIntent: Intent? = null

    /** Opens a music link (a VIEW intent): an album's browse page on the album page (SuspendActions variant 22), a channel on the artist page. */
    fun handleIntent(intent: Intent, navigation: unnamed.NavigationSink) {
        val uri = intent.data ?: return
        val id = uri.lastPathSegment ?: return
        when (uri.pathSegments.firstOrNull()) {
            "browse" -> lifecycleScope.launch { (unnamed.SuspendActions(navigation, id, null, 22) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this) }
            "channel" -> PlaylistActions.navigate(navigation, "artist/$id")
        }
    }

    override fun onStart() {
        super.onStart()
        playerConnection.bind()
    }

    override fun onStop() {
        playerConnection.unbind()
        super.onStop()
    }

    companion object {
        @JvmField
        val stability = 0

        @JvmField
        val staticFlags = 0

        /** The stable flags PlayerContentLambda2 reads before composing its bar. */
        @JvmField
        val stableFlags = 0
    }
}

/** The app's colours as the dark mode setting picks them: ON dark, OFF light, AUTO (or unset) the system's; content gets the dark flag. */
@Composable
fun AppTheme(content: @Composable (darkTheme: Boolean) -> Unit) {
    val store = LocalContext.current.dataStore
    val mode by remember(store) { store.data.map { it[PreferenceKeys.DARK_MODE] } }.collectAsState(null)
    val darkTheme = when (mode) {
        "ON" -> true
        "OFF" -> false
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) { content(darkTheme) }
}

/** Styles the status bar for the theme and keeps the screen on while the setting says so. */
@Composable
private fun SystemBars(darkTheme: Boolean) {
    val context = LocalContext.current
    val keepScreenOn by context.dataStore.data.map { it[KeepScreenOnKey] ?: false }.collectAsState(false)
    DisposableEffect(darkTheme, keepScreenOn) {
        SystemBarsEffect(context, { true }, darkTheme, keepScreenOn, { ThemeMode.SYSTEM }).invoke(this) as DisposableEffectResult
    }
}

val KeepScreenOnKey = booleanPreferencesKey("keepScreenOn")

/** Whether the display may run above 60 Hz (the appearance page's switch; off unless set). */
val HighRefreshRateKey = booleanPreferencesKey("highRefreshRate")

/** The display's refresh rate as the setting says: on, the system's choice; off, 60 Hz (SuspendActions variant 23). */
@Composable
private fun RefreshRate() {
    val activity = LocalContext.current as MainActivity
    val highRefreshRate = remember { activity.dataStore.data.map { it[HighRefreshRateKey] ?: false } }.collectAsState(false)
    LaunchedEffect(highRefreshRate.value) {
        (unnamed.SuspendActions(activity, unnamed.RefreshRateSetting(unnamed.StateHolder(highRefreshRate)), null, 23) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
    }
}

@Composable
private fun AppNavHost() {
    val navController = rememberNavController().also { (LocalContext.current as MainActivity).navController = it }
    val app = LocalContext.current.applicationContext as App
    val actions = remember(navController) { PlaylistActions(navController) }
    // Albums and artists open on their catalogue page; a song plays its radio once the player is connected.
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
    val openItem = { item: YTItem ->
        if (item !is SongItem) navController.navigate("browse/${item.id}") else player?.let { PlaySongAction(it, item, {}, 0).invoke() }
        Unit
    }
    unnamed.ItemMenuHost(actions) { Column(Modifier.safeDrawingPadding()) {
        AppSearchBar(navController)
        NavHost(navController, startDestination = HomeNavItem.HOME.route, Modifier.weight(1f)) {
            composable(HomeNavItem.HOME.route) {
                Column {
                    Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
                    // The page links in one line that scrolls sideways; the home content takes the rest of the screen.
                    Row(Modifier.horizontalScroll(rememberScrollState())) {
                        listOf(R.string.history to "history", R.string.stats to "stats", R.string.playlists to AccountPlaylistsId.ACCOUNT_PLAYLISTS.route, R.string.library to "library_mix", R.string.settings to "settings", R.string.lyrics to "lyrics", R.string.comments to "comments", R.string.queue to "queue", R.string.player to "player").forEach { (title, route) ->
                            TextButton({ navController.navigate(route) }) { Text(stringResource(title)) }
                        }
                        // The listening summary and Listen Together open through NavigationAction (27, 16).
                        listOf(R.string.wrapped to 27, R.string.listen_together to 16).forEach { (title, index) ->
                            TextButton({ NavigationAction(actions, index).invoke() }) { Text(stringResource(title)) }
                        }
                    }
                    val connection = (LocalContext.current as MainActivity).playerConnection
                    HomeScreen(viewModel(factory = viewModelFactory {
                        initializer { QuickPicksViewModel(app, LocalDatabase(app, app.database), MusicRepository(), connection, AccountStore(app.database)) }
                    }), openItem)
                }
            }
            composable("settings") { SettingsScreen(actions) }
            composable("settings/player") { PlayerSettingsScreen(KeepScreenOnKey) }
            composable("settings/content") { ContentSettingsScreen() }
            composable("settings/update") { UpdateSettingsScreen(actions) }
            composable("updater") { unnamed.UpdaterScreen(navController) }
            composable("settings/import") { ImportScreen(viewModel(factory = viewModelFactory { initializer { ImportViewModel(app.resources, app.database, app.dataStore) } })) }
            composable("settings/ai") { com.music.vivi.ui.screens.AiSettingsScreen() }
            composable("settings/storage") { com.music.vivi.ui.screens.StorageSettingsScreen() }
            composable("settings/account") { com.music.vivi.ui.screens.AccountSettingsScreen(navController) }
            composable("login") { com.music.vivi.ui.screens.LoginScreen(navController) }
            composable("settings/discord/login") { com.music.vivi.ui.screens.DiscordLoginScreen(navController) }
            composable("settings/appearance") { com.music.vivi.ui.screens.AppearanceSettingsScreen() }
            composable("settings/devices") { com.music.vivi.ui.screens.DevicesSettingsScreen() }
            composable("settings/about") { com.music.vivi.ui.screens.AboutScreen() }
            composable("settings/backup_restore") {
                com.music.vivi.ui.screens.BackupRestoreScreen(viewModel(), viewModel(factory = viewModelFactory { initializer { ImportViewModel(app.resources, app.database) } }))
            }
            composable("lyrics") { com.music.vivi.ui.screens.LyricsScreen() }
            composable("comments") { com.music.vivi.ui.screens.CommentsScreen() }
            composable("queue") { player?.let { com.music.vivi.ui.screens.QueueScreen(it) } }
            // The player page as the first commit calls it (PlayerComposables.playerContent, restarted by PlayerContentLambda).
            composable("player") {
                val connection = (LocalContext.current as MainActivity).playerConnection
                unnamed.PlayerComposables.playerContent(unnamed.px4(connection, actions), null, 0L, true, true, 0, null, 0L, false, false, 0f, 1f, null, null, false, false, false, 0L, Modifier, currentComposer, 0)
            }
            composable("search/{query}") {
                SearchResultScreen(viewModel(factory = viewModelFactory { initializer { SearchViewModel(app, createSavedStateHandle()) } }), openItem)
            }
            composable("browse/{browseId}") {
                BrowseScreen(viewModel(factory = viewModelFactory { initializer { BrowseViewModel(createSavedStateHandle()) } }), openItem)
            }
            // A mood's or genre's page is a browse page asked with the mood's params.
            composable("youtube_browse/{browseId}?params={params}") {
                BrowseScreen(viewModel(factory = viewModelFactory { initializer { BrowseViewModel(createSavedStateHandle()) } }), openItem)
            }
            // An artist's page (the library's artists and the song menu's go to artist open it): the catalogue's page of the artist, with its Play.
            composable("artist/{browseId}") {
                com.music.vivi.ui.screens.ArtistScreen(viewModel(factory = viewModelFactory { initializer { unnamed.ArtistViewModel(app.database, createSavedStateHandle()) } }), openItem)
            }
            composable("mood_and_genres") { com.music.vivi.ui.screens.MoodAndGenresScreen(navController) }
            composable("artist/{browseId}/items?params={params}") {
                ArtistItemsScreen(viewModel(factory = viewModelFactory { initializer { ArtistItemsHolder(app, createSavedStateHandle()) } }), openItem)
            }
            composable("equalizer") { EqualizerScreen() }
            composable("settings/equalizer") { EqualizerScreen() }
            composable("history") { HistoryScreen(app.database.dao) }
            composable(AccountPlaylistsId.ACCOUNT_PLAYLISTS.route) { AccountPlaylistsScreen(app.database.dao, { navController.navigate("auto_playlist/liked") }) { navController.navigate("local_playlist/$it") } }
            composable("library_mix") { com.music.vivi.ui.screens.library.LibraryMixScreen(app.database.dao, navController) }
            composable("auto_playlist/{playlist}") { com.music.vivi.ui.screens.AutoPlaylistScreen(it.arguments?.getString("playlist").orEmpty()) }
            composable("local_playlist/{playlistId}") { unnamed.PlaylistContent.render(null, actions, currentComposer, 0) }
            composable("stats") {
                unnamed.StatsScreen(navController, viewModel(factory = viewModelFactory { initializer { StatsViewModel(app, StatsRepository(app.database.dao, app.dataStore)) } }))
            }
            // The listening summary; the page it was opened from learns through "wrapped_seen" that it was seen.
            composable("wrapped") {
                LaunchedEffect(Unit) { navController.previousBackStackEntry?.savedStateHandle?.set("wrapped_seen", true) }
                com.music.vivi.ui.screens.WrappedScreen(viewModel(factory = viewModelFactory { initializer { unnamed.WrappedManager(app.database.dao) } }))
            }
            composable("album/{albumId}") {
                AlbumScreen(viewModel(factory = viewModelFactory {
                    initializer { AlbumViewModel(AlbumRepository(AlbumQueries(app.database)), createSavedStateHandle()) }
                }))
            }
            composable("listen_together") {
                @Suppress("UNCHECKED_CAST")
                val root = (LocalContext.current.applicationContext as GeneratedComponentManager<RootComponent>).generatedComponent()
                ListenTogetherScreen(navController, root.listenTogetherManager())
            }
        }
        // The player's sheet (SuspendActions variant 25): dismissed while no song is current, its bar back once one is; the bar opens the player page.
        val sheet = (LocalContext.current as MainActivity).playerSheet
        LaunchedEffect(player) { (unnamed.SuspendActions(player, sheet, null, 25) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this) }
        // Then each song that comes or goes (LambdaDispatcher kind 12's player listener).
        DisposableEffect(player) { unnamed.LambdaDispatcher(player, sheet, 12).invoke(this) as DisposableEffectResult }
        if (!sheet.dismissed.value) IconButton({ navController.navigate("player") }) { Icon(Icons.Filled.PlayArrow, stringResource(R.string.player)) }
        // The link the activity was started or called with (SuspendActions variant 26), once the pages are in place.
        val activity = LocalContext.current as MainActivity
        LaunchedEffect(Unit) {
            (unnamed.SuspendActions(activity, actions, null, 26) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
        // The links the running activity is called with later (LambdaDispatcher kind 11).
        DisposableEffect(actions) { unnamed.LambdaDispatcher(activity, actions, 11).invoke(this) as DisposableEffectResult }
    }
} }
