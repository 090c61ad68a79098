/** The settings pages: the list of subpages, and the player page with its switches. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import unnamed.LanguageSelectionSheet
import unnamed.MusicActionCoroutine
import unnamed.SliderLabelLambda
import unnamed.CacheInfo
import unnamed.ComposableLambda2
import unnamed.FormatUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.vivi.music.desktop.R
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.ActionTask
import unnamed.DispatchLambda
import unnamed.ActionViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.SessionManager
import unnamed.n83
import unnamed.dataStore
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ListItemContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.drop
import unnamed.DialogContentLambda
import unnamed.PreferenceKeys
import unnamed.RotationHolder
import unnamed.RotationToggleAction
import unnamed.SliderSettingsContent
import unnamed.js9
import unnamed.PlayerActionLambda
import unnamed.ScreenContentLambda3
import unnamed.CacheSizeSliderContent
import unnamed.RootComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.SingletonHolder
import unnamed.SwitchedLambda
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.SwitchDefaults
import android.content.Context
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import unnamed.ErrorMessage
import unnamed.SettingsLambda
import unnamed.UpdateSettingsAction
import unnamed.UpdateUtils
import unnamed.UpdateCheckSuspendLambda
import unnamed.ImageCacheManager
import unnamed.MultiActionLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableLongState
import unnamed.checkForUpdates
import unnamed.getUpdateSource
import unnamed.isAutoUpdateCheckEnabled
import unnamed.isDownloadNotificationsEnabled
import unnamed.isUpdateNotificationsEnabled
import androidx.compose.material3.OutlinedTextField
import com.music.vivi.App
import unnamed.AccountStore
import unnamed.update
import unnamed.AppActionSupplier
import unnamed.DispatchingThunk
import unnamed.LinkItem
import unnamed.PlayerBackgroundStyle
import unnamed.PlayerBackgroundStyleKey
import unnamed.SyncLikedSongsWorker
import unnamed.AccountPlaylistsSync
import unnamed.SyncStatus
import unnamed.SyncUtils
import kotlinx.coroutines.Dispatchers
import androidx.navigation.NavController
import unnamed.DiscordTokenKey
import com.music.lastfm.LastFM
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.PasswordVisualTransformation

@Composable
fun SettingsScreen(actions: PlaylistActions) {
    Column {
        Text(stringResource(R.string.settings), style = MaterialTheme.typography.headlineSmall)
        // The rows open NavigationAction's pages by index: 15 player, 18 content, 25 updates, 19 AI, 22 storage,
        // 13 account, 14 appearance, 17 devices, 4 equalizer, 23 backup and restore, 24 about.
        listOf(R.string.player_and_audio to 15, R.string.content to 18).forEach { (title, index) -> SettingsLink(actions, title, index) }
        // The updates row marks an available update (SettingsLambda kind 2's subscription).
        val context = LocalContext.current
        val updateAvailable = remember { mutableStateOf<Any?>(false) }
        DisposableEffect(Unit) { SettingsLambda(context, updateAvailable, 2).invoke(this) as DisposableEffectResult }
        SettingsLink(actions, R.string.updates, 25, if (updateAvailable.value == true) { { Text(stringResource(R.string.update_available)) } } else null)
        ListItem(headlineContent = { Text(stringResource(R.string.import_from_spotify)) }, modifier = Modifier.clickable { PlaylistActions.navigate(actions, "settings/import") })
        listOf(R.string.ai_settings to 19, R.string.storage to 22, R.string.account to 13, R.string.appearance to 14, R.string.devices to 17, R.string.equalizer to 4, R.string.backup_restore to 23, R.string.about to 24)
            .forEach { (title, index) -> SettingsLink(actions, title, index) }
    }
}

@Composable
private fun SettingsLink(actions: PlaylistActions, title: Int, index: Int, supportingContent: (@Composable () -> Unit)? = null) =
    ListItem(headlineContent = { Text(stringResource(title)) }, modifier = Modifier.clickable { NavigationAction(actions, index).invoke() }, supportingContent = supportingContent)

/**
 * The account page ("settings/account"): Sign in (the account's web view page, "login") while signed out, the account summary
 * (AccountStore.update: the signed-in account, one retry, and the listening of all time), the liked songs' sync, and Discord
 * (its login page, "settings/discord/login").
 */
@Composable
fun AccountSettingsScreen(navController: NavController) {
    val context = LocalContext.current
    val cookie by context.dataStore.data.map { it[PreferenceKeys.INNERTUBE_COOKIE] }.collectAsState(null)
    val store = remember { AccountStore((context.applicationContext as App).database) }
    val syncUtils = remember { SyncUtils((context.applicationContext as App).database) }
    val summary by store.state.collectAsState()
    LaunchedEffect(cookie) { runCatching { store.update(0, System.currentTimeMillis()) } }
    Column {
        Text(stringResource(R.string.account), style = MaterialTheme.typography.headlineSmall)
        if (cookie == null) ListItem(headlineContent = { Text(stringResource(R.string.login)) }, modifier = Modifier.clickable { navController.navigate("login") })
        ListItem(headlineContent = { Text(summary.accountInfo?.name ?: stringResource(R.string.not_logged_in)) }, supportingContent = summary.accountInfo?.email?.let { { Text(it) } })
        Text(stringResource(R.string.account_summary, summary.totalListenMinutes, summary.songCount, summary.localPlaylistCount, summary.accountPlaylistCount))
        // The account's liked songs come into the library (SyncLikedSongsWorker on SyncUtils), with the sync's state.
        val scope = rememberCoroutineScope()
        val sync by syncUtils.syncState.collectAsState()
        ListItem(headlineContent = { Text(stringResource(R.string.sync_liked_songs)) },
            supportingContent = { Text(if (sync.status == SyncStatus.Syncing) sync.currentOperation else sync.status.toString()) },
            modifier = Modifier.clickable { scope.launch(Dispatchers.IO, block = SyncLikedSongsWorker(syncUtils)) })
        // The account's playlists come into the library (AccountPlaylistsSync).
        ListItem(headlineContent = { Text(stringResource(R.string.sync_from_account)) },
            modifier = Modifier.clickable { scope.launch(Dispatchers.IO) { runCatching { AccountPlaylistsSync(syncUtils.database)(this) }.onFailure { it.printStackTrace() } } })
        val discordToken by context.dataStore.data.map { it[DiscordTokenKey] }.collectAsState(null)
        ListItem(headlineContent = { Text(stringResource(R.string.discord)) },
            supportingContent = { Text(stringResource(if (discordToken == null) R.string.not_logged_in else R.string.logged_in)) },
            modifier = Modifier.clickable { navController.navigate("settings/discord/login") })
        // Last.fm: signed out, a tap opens its sign-in dialog; signed in, the row shows the name and a tap signs out.
        val lastFmName by context.dataStore.data.map { it[LastFmUsernameKey] }.collectAsState(null)
        var signingIn by remember { mutableStateOf(false) }
        ListItem(headlineContent = { Text(stringResource(R.string.lastfm)) }, supportingContent = { Text(lastFmName ?: stringResource(R.string.not_logged_in)) },
            modifier = Modifier.clickable { if (lastFmName == null) signingIn = true else scope.launch { context.dataStore.edit { it -= LastFmSessionKey; it -= LastFmUsernameKey } } })
        if (signingIn) LastFmSignInDialog { signingIn = false }
    }
}

/** Last.fm's sign-in: the user name and password get a session (auth.getMobileSession), whose key and name are stored; a refusal shows Last.fm's message. */
@Composable
private fun LastFmSignInDialog(onDismiss: () -> Unit) {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.lastfm)) },
        text = {
            Column {
                OutlinedTextField(username, { username = it }, label = { Text(stringResource(R.string.username)) })
                OutlinedTextField(password, { password = it }, label = { Text(stringResource(R.string.password)) }, visualTransformation = PasswordVisualTransformation())
                error?.let { Text(it) }
            }
        },
        confirmButton = {
            TextButton({
                scope.launch {
                    LastFM.getMobileSession(username, password)
                        .onSuccess { session -> store.edit { it[LastFmSessionKey] = session.key; it[LastFmUsernameKey] = session.name }; onDismiss() }
                        .onFailure { error = it.message }
                }
            }) { Text(stringResource(R.string.login)) }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The appearance page ("settings/appearance"): dark mode (ON, OFF, AUTO), which the app's theme (AppTheme) follows and the start work applies as the night mode; the display's high refresh rate; the player page's background style. */
@Composable
fun AppearanceSettingsScreen() {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    val mode by store.data.map { it[PreferenceKeys.DARK_MODE] ?: "AUTO" }.collectAsState("AUTO")
    Column {
        Text(stringResource(R.string.appearance), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.dark_theme))
        listOf("ON" to R.string.dark_theme_on, "OFF" to R.string.dark_theme_off, "AUTO" to R.string.dark_theme_follow_system).forEach { (value, title) ->
            ListItem(headlineContent = { Text(stringResource(title)) }, leadingContent = { RadioIndicator(mode == value) },
                modifier = Modifier.clickable { scope.launch { store.edit { it[PreferenceKeys.DARK_MODE] = value } } })
        }
        SwitchSetting(stringResource(R.string.high_refresh_rate), com.music.vivi.HighRefreshRateKey)
        // The player page's background: plain, or in the artwork's colours (PlayerBackgroundStyle).
        val background by store.data.map { it[PlayerBackgroundStyleKey] ?: PlayerBackgroundStyle.DEFAULT.name }.collectAsState(PlayerBackgroundStyle.DEFAULT.name)
        Text(stringResource(R.string.player_background))
        listOf(PlayerBackgroundStyle.DEFAULT to R.string.player_background_default, PlayerBackgroundStyle.GRADIENT to R.string.player_background_gradient,
            PlayerBackgroundStyle.GLOW_ANIMATED to R.string.player_background_glow).forEach { (value, title) ->
            ListItem(headlineContent = { Text(stringResource(title)) }, leadingContent = { RadioIndicator(background == value.name) },
                modifier = Modifier.clickable { scope.launch { store.edit { it[PlayerBackgroundStyleKey] = value.name } } })
        }
    }
}

/** The devices page ("settings/devices"): pairs this device with another by the code the other shows (a SessionManager's run, PlaylistSyncTask variant 0). */
@Composable
fun DevicesSettingsScreen() {
    val context = LocalContext.current
    val syncer = remember { ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as RootComponent).playlistSyncer() }
    val code = remember { mutableStateOf("") }
    Column {
        Text(stringResource(R.string.devices), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(code.value, { code.value = it }, label = { Text(stringResource(R.string.pair_code)) })
        // Pair starts the session's run (DispatchLambda 15) only while none is pending.
        val session = remember { SessionManager(syncer) }
        val status = session.state.collectAsState().value.status
        ListItem(headlineContent = { Text(stringResource(R.string.pair)) }, modifier = Modifier.clickable { DispatchLambda(15, status, session, code.value).invoke() })
    }
}

/** The about page ("settings/about"): the project's source page (AppActionSupplier kind 2), its links, the app's version and the APK link's share. */
@Composable
fun AboutScreen() {
    val context = LocalContext.current
    Column {
        Text(stringResource(R.string.about), style = MaterialTheme.typography.headlineSmall)
        ListItem(headlineContent = { Text(stringResource(R.string.source_code)) }, modifier = Modifier.clickable { AppActionSupplier(context, 2).invoke() })
        // The project's links, each opened by a tap (DispatchingThunk case 0).
        listOf(LinkItem(stringResource(R.string.repository), "https://git.example/player/player-app")).forEach { link ->
            ListItem(headlineContent = { Text(link.title) }, modifier = Modifier.clickable { DispatchingThunk(context, link, 0).invoke() })
        }
        // The app's version: a tap notes it under the row and opens the repository (ActionTask kind 8).
        val version = remember { mutableStateOf<Any?>(null) }
        val uriHandler = LocalUriHandler.current
        ListItem(headlineContent = { Text(stringResource(R.string.version)) }, supportingContent = { Text(version.value as String? ?: "") }, modifier = Modifier.clickable { ActionTask(SwitchedLambda(2, version), uriHandler, 8).invoke() })
        // Shares the link of the latest release's APK through a chooser (ActionTask kind 28).
        ListItem(headlineContent = { Text(stringResource(R.string.share)) }, modifier = Modifier.clickable { ActionTask(n83 { Unit }, context, 28).invoke() })
    }
}

/** The storage settings ("settings/storage"): the song cache's limit, which the player's cache takes when it is made, and the image cache's. */
@Composable
fun StorageSettingsScreen() {
    val context = LocalContext.current
    Column {
        Text(stringResource(R.string.storage), style = MaterialTheme.typography.headlineSmall)
        val playerCache = remember { ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as RootComponent).playerCacheProvider.get() }
        CacheSizeSetting(PreferenceKeys.MAX_SONG_CACHE_SIZE, 1024, stringResource(R.string.max_song_cache_size), playerCache.cache.cacheSpace, 0)
        // A limit below what the song cache holds is warned of, with both sizes (ComposableLambda2 branch 5).
        val songLimit by context.dataStore.data.map { it[PreferenceKeys.MAX_SONG_CACHE_SIZE] ?: 1024 }.collectAsState(1024)
        val cacheInfo = remember { CacheInfo(playerCache.cache) }
        val limitText = remember { derivedStateOf { FormatUtils.formatBytes(songLimit * 1024L * 1024L) } }
        if (songLimit != -1 && cacheInfo.sizeBytes() > songLimit * 1024L * 1024L) Row { ComposableLambda2(cacheInfo, limitText, 5).invoke(currentComposer, 0) }
        // The image cache's use is polled (UpdateCheckSuspendLambda kind 14); Clear image cache, once confirmed (MultiActionLambda kind 6),
        // keeps the downloaded songs' thumbnails only (kind 13).
        val images = remember { ImageCacheManager(context) }
        CacheSizeSetting(PreferenceKeys.MAX_IMAGE_CACHE_SIZE, 512, stringResource(R.string.max_image_cache_size), images.stats.run { refresh(); size }, 1) {
            UpdateCheckSuspendLambda(images, it, 14).invoke(this)
        }
        val scope = rememberCoroutineScope()
        val confirm = remember { mutableStateOf<Any?>(false) }
        ListItem(headlineContent = { Text(stringResource(R.string.clear_image_cache)) }, modifier = Modifier.clickable { confirm.value = true })
        if (confirm.value == true) AlertDialog(
            onDismissRequest = { confirm.value = false },
            title = { Text(stringResource(R.string.clear_image_cache)) },
            confirmButton = { TextButton({ MultiActionLambda(scope, images, (context.applicationContext as App).database, confirm, 6).invoke() }) { Text(stringResource(R.string.clear)) } },
            dismissButton = { TextButton({ confirm.value = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * The update settings ("settings/update"), kept in the `settings` preferences: a row's click toggles through
 * UpdateSettingsAction, its switch through SettingsLambda; the update check's error is UpdateSettingsAction kind 7's.
 */
@Composable
fun UpdateSettingsScreen(actions: PlaylistActions) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val updateAvailable = remember { mutableStateOf<Any?>(false) }
    DisposableEffect(Unit) { SettingsLambda(context, updateAvailable, 0).invoke(this) as DisposableEffectResult }
    val status = remember { mutableStateOf<Any?>(null) }
    val notifications = remember { mutableStateOf<Any?>(isUpdateNotificationsEnabled(context)) }
    val downloadNotifications = remember { mutableStateOf<Any?>(isDownloadNotificationsEnabled(context)) }
    val autoCheck = remember { mutableStateOf<Any?>(isAutoUpdateCheckEnabled(context)) }
    val beta = remember { mutableStateOf<Any?>(context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("beta_updates", true)) }
    val source = remember { mutableStateOf<Any?>(getUpdateSource(context)) }
    val downloaded = remember { mutableStateOf<Any?>(UpdateUtils.loadVersion(context)) }
    // Downloads older than a day go, the count is read again, and with automatic checks on a newer release is looked for.
    LaunchedEffect(Unit) { UpdateCheckSuspendLambda(context, downloaded, autoCheck, 24).invoke(this) }
    Column {
        Text(stringResource(R.string.updates), style = MaterialTheme.typography.headlineSmall)
        // An available update opens the updater, which downloads and installs it.
        if (updateAvailable.value == true) Text(stringResource(R.string.update_available), Modifier.clickable { PlaylistActions.navigate(actions, "updater") })
        ListItem(headlineContent = { Text(stringResource(R.string.check_for_updates)) }, supportingContent = { Text((status.value as? ErrorMessage)?.message ?: status.value as String? ?: "") },
            modifier = Modifier.clickable { scope.launch { checkForUpdates(context, { version, _, _, _, _, _, _ -> status.value = version }, { UpdateSettingsAction(status, context, 7).invoke() }) } })
        UpdateSwitch(R.string.update_notifications, notifications.value == true, UpdateSettingsAction(notifications, context, 0), null)
        UpdateSwitch(R.string.download_notifications, downloadNotifications.value == true, UpdateSettingsAction(downloadNotifications, context, 1), null)
        UpdateSwitch(R.string.auto_update_check, autoCheck.value == true, UpdateSettingsAction(autoCheck, context, 3), SettingsLambda(context, autoCheck, 5))
        UpdateSwitch(R.string.beta_updates, beta.value == true, UpdateSettingsAction(beta, context, 4), SettingsLambda(context, beta, 4))
        UpdateSwitch(R.string.updates_from_fork, source.value == "fork", UpdateSettingsAction(context, source, 5), SettingsLambda(context, source, 3))
        // The releases page of the repository that updates come from, opened in the browser (DispatchLambda 19).
        val actionViewModel = viewModel<ActionViewModel>()
        val uriHandler = LocalUriHandler.current
        ListItem(headlineContent = { Text("Releases") }, modifier = Modifier.clickable { DispatchLambda(19, actionViewModel, context, uriHandler).invoke() })
        ListItem(headlineContent = { Text(stringResource(R.string.clear_downloaded_updates, downloaded.value as Int)) }, modifier = Modifier.clickable { UpdateSettingsAction(downloaded, context, 6).invoke() })
    }
}

@Composable
private fun UpdateSwitch(title: Int, checked: Boolean, onClick: () -> Any?, onCheckedChange: ((Any?) -> Any?)?) = ListItem(
    headlineContent = { Text(stringResource(title)) },
    modifier = Modifier.clickable { onClick() },
    trailingContent = { Switch(checked, onCheckedChange?.let { change -> { on: Boolean -> change(on); Unit } }) },
)

@Composable
fun PlayerSettingsScreen(keepScreenOnKey: Preferences.Key<Boolean>) {
    Column {
        Text(stringResource(R.string.player_and_audio), style = MaterialTheme.typography.headlineSmall)
        SwitchSetting(stringResource(R.string.keep_screen_on), keepScreenOnKey)
        SwitchSetting(stringResource(R.string.pause_listen_history), PreferenceKeys.PauseListenHistoryKey) { on, set -> PlayerActionLambda(0, set, on) }
        SliderSetting(ThumbnailShadowDepthKey, 0, 2f)
        // SliderSettingsContent's variants: 0 swipe sensitivity, 1 lyrics text size, 2 lyrics line spacing, 3 scrobble delay.
        SliderSettingRow(stringResource(R.string.swipe_sensitivity), SwipeSensitivityKey, 0.73f, 0) { "${(it * 100).roundToInt()}%" }
        SliderSettingRow(stringResource(R.string.lyrics_text_size), LyricsTextSizeKey, 24f, 1) { "${it.roundToInt()} sp" }
        SliderSettingRow(stringResource(R.string.lyrics_line_spacing), LyricsLineSpacingKey, 1.3f, 2) { String.format("%.1f", it) + "x" }
        SliderSettingRow(stringResource(R.string.scrobble_delay_percent), ScrobbleDelayPercentKey, 0.5f, 3) { "${(it * 100).roundToInt()}%" }
    }
}

val SwipeSensitivityKey = floatPreferencesKey("swipeSensitivity")
/** The app's language chosen on its own language sheet (below API 33), a language tag or SYSTEM_DEFAULT. */
val AppLanguageKey = stringPreferencesKey("appLanguage")
val LyricsTextSizeKey = floatPreferencesKey("lyricsTextSize")
val LyricsLineSpacingKey = floatPreferencesKey("lyricsLineSpacing")
val ScrobbleDelayPercentKey = floatPreferencesKey("scrobbleDelayPercent")
/** The signed-in Last.fm user's session key, which signs the scrobbles, and name. */
val LastFmSessionKey = stringPreferencesKey("lastfmSession")
val LastFmUsernameKey = stringPreferencesKey("lastfmUsername")

/**
 * A settings row (js9.e) showing a slider setting's value; a click unfolds SliderSettingsContent's [variant] below it
 * (RotationToggleAction turns the arrow), and the slider's values go to the settings store.
 */
@Composable
fun SliderSettingRow(title: String, key: Preferences.Key<Float>, initial: Float, variant: Int, valueText: (Float) -> String) {
    val store = LocalContext.current.dataStore
    val stored by store.data.map { it[key] ?: initial }.collectAsState(initial)
    val expanded = remember { mutableStateOf(false) }
    val rotation = remember { RotationHolder(mutableFloatStateOf(0f)) }
    val toggle = remember { RotationToggleAction(expanded, rotation, 0) }
    js9.e(null, Modifier.clickable { toggle.invoke() }, null, title, composableOf {
        Row {
            Text(valueText(stored))
            Icon(Icons.Filled.KeyboardArrowDown, null, Modifier.rotate(rotation.get()))
        }
    }, currentComposer, 0)
    if (expanded.value) {
        val state = remember { mutableFloatStateOf(stored) }
        LaunchedEffect(state) { snapshotFlow { state.floatValue }.drop(1).collect { value -> store.edit { it[key] = value } } }
        Column { SliderSettingsContent(state, variant).invoke(this, currentComposer, 0) }
    }
}

/** The content settings: the language of the music API's content ("system" follows the device). */
@Composable
fun ContentSettingsScreen() {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    val code by store.data.map { it[PreferenceKeys.CONTENT_LOCALE] ?: "system" }.collectAsState("system")
    val label = remember { DialogContentLambda(0) }
    Column {
        Text(stringResource(R.string.content), style = MaterialTheme.typography.headlineSmall)
        SwitchSetting(stringResource(R.string.hide_explicit), PreferenceKeys.explicitKey)
        SwitchSetting(stringResource(R.string.hide_video_songs), PreferenceKeys.videoSongsKey) { on, set -> PlayerActionLambda(0, set, on) }
        js9.e(null, Modifier, null, stringResource(R.string.content_language), composableOf { Text(label.invoke(code, currentComposer, 0) as String) }, currentComposer, 0)
        // UpdateSettingsAction kind 8 opens the system's app-language screen (API 33 and above; below, it only sets its state).
        val context = LocalContext.current
        val languageFallback = remember { mutableStateOf<Any?>(false) }
        ListItem(headlineContent = { Text(stringResource(R.string.app_language)) }, modifier = Modifier.clickable { UpdateSettingsAction(context, languageFallback, 8).invoke() })
        // Below API 33 the app's own language sheet stands in for the system's screen; the choice is saved and applied by
        // MusicActionCoroutine kind 22, whose sentinel for the device's language is SYSTEM_DEFAULT (the sheet's is "system").
        if (languageFallback.value == true) {
            val appLanguage by store.data.map { it[AppLanguageKey]?.takeIf { tag -> tag != "SYSTEM_DEFAULT" } ?: "system" }.collectAsState("system")
            LanguageSelectionSheet(appLanguage, { tag -> scope.launch { MusicActionCoroutine(context, if (tag == "system") "SYSTEM_DEFAULT" else tag, 22).invoke(null) } },
                { languageFallback.value = false })
        }
        val codes = listOf("system") + PreferenceKeys.LanguageCodeToName.keys
        val select = { item: Any? -> scope.launch { store.edit { if (item == "system") it.remove(PreferenceKeys.CONTENT_LOCALE) else it[PreferenceKeys.CONTENT_LOCALE] = item as String } }; Unit }
        // Each row is ListItemContent: a radio indicator on the chosen code and the code's label.
        @Suppress("UNCHECKED_CAST")
        val row = ListItemContent(codes, select, code, label, 0) as (@Composable LazyItemScope.(Int) -> Unit)
        LazyColumn { items(codes.size, itemContent = row) }
    }
}

/**
 * A cache's size limit in MB (CacheSizeSliderContent's [variant]: 0 the song cache's, with the unlimited step, 1 the
 * image cache's), kept in the settings store under [key], over the cache's use in bytes.
 */
@Composable
fun CacheSizeSetting(key: Preferences.Key<Int>, initial: Int, title: String, used: Long, variant: Int, poll: (suspend CoroutineScope.(MutableLongState) -> Unit)? = null) {
    val store = LocalContext.current.dataStore
    val size by store.data.map { it[key] ?: initial }.collectAsState(initial)
    val chosen = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(chosen) { snapshotFlow { chosen.value }.filterNotNull().collect { value -> store.edit { it[key] = value as Int } } }
    val usage = remember { mutableLongStateOf(used) }
    if (poll != null) LaunchedEffect(Unit) { poll(usage) }
    val fraction = remember { derivedStateOf { if (size <= 0) 0f else (usage.longValue.toFloat() / (size * 1024L * 1024L)).coerceIn(0f, 1f) } }
    Text(title)
    CacheSizeSliderContent(size, title, SwitchedLambda(2, chosen), fraction, usage, null, null, null, null, variant).invoke(currentComposer, 0)
}

/** A composable lambda as the Function2 that Java composables take. */
@Suppress("UNCHECKED_CAST")
fun composableOf(content: @Composable () -> Unit): Function2<Composer, Int, Unit> = content as Function2<Composer, Int, Unit>

/** A settings row: the icon, the title over its content, and a switch showing [value] when it is not null. */
@Composable
fun SettingsRow(value: Boolean?, modifier: Modifier, icon: Painter?, title: String, content: @Composable () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = modifier,
        supportingContent = content,
        leadingContent = icon?.let { { Icon(it, null) } },
        trailingContent = value?.let { { Switch(it, null) } },
    )
}

@Composable
fun StyledText(text: String, modifier: Modifier, style: TextStyle) = Text(text, modifier, style = style)

fun paddingOf(modifier: Modifier, all: Float) = modifier.padding(all.dp)

fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

fun paddingStart(modifier: Modifier, start: Float) = modifier.padding(start = start.dp)

fun clickableOf(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)

@Composable
fun RadioIndicator(selected: Boolean) = RadioButton(selected, null)

fun paddingBottom(modifier: Modifier, bottom: Float) = modifier.padding(bottom = bottom.dp)

/**
 * A switch showing a setting of the settings store and writing it there; [iconSwitch] makes the switch with its
 * thumb icon (ScreenContentLambda3 or PlayerActionLambda) from the value and the change handler.
 */
@Composable
fun SwitchSetting(title: String, key: Preferences.Key<Boolean>, iconSwitch: (Boolean, (Boolean) -> Unit) -> Function2<Composer, Int, Any?> = { on, set -> ScreenContentLambda3(0, set, on) }) {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    val checked by store.data.map { it[key] ?: false }.collectAsState(false)
    ListItem(
        headlineContent = { Text(title) },
        trailingContent = { iconSwitch(checked) { on -> scope.launch { store.edit { it[key] = on } } }.invoke(currentComposer, 0) },
    )
}

/** A settings switch's thumb icon: a check while the switch is on, a cross while it is off. */
@Composable
fun SwitchThumbIcon(checked: Boolean) = Icon(if (checked) Icons.Filled.Check else Icons.Filled.Close, null, Modifier.size(SwitchDefaults.IconSize))

val ThumbnailShadowDepthKey = floatPreferencesKey("thumbnailShadowDepth")

/** A slider (SliderLabelLambda's kind [tag]) showing a setting of the settings store and writing it there. */
@Composable
fun SliderSetting(key: Preferences.Key<Float>, tag: Int, initial: Float) {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    val value by store.data.map { it[key] ?: initial }.collectAsState(initial)
    SliderLabelLambda(value, { new: Float -> scope.launch { store.edit { it[key] = new } } }, tag).invoke(currentComposer, 0)
}

@Composable
fun SettingText(text: String) = Text(text)

fun heightOf(modifier: Modifier, height: Float) = modifier.height(height.dp)
