/** The home feed: what plays now, quick picks, keep listening, forgotten favorites, daily discover, liked playlists and the music API's home sections; a song plays its radio. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.rememberCoroutineScope
import com.music.innertube.YouTube
import com.music.innertube.models.PlaylistItem
import com.music.innertube.utils.completedLibrary
import androidx.compose.ui.platform.LocalContext
import com.music.vivi.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlaylistLaunchAction
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.innertube.models.Artist
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import com.vivi.music.desktop.R
import unnamed.AlbumHolder
import unnamed.ArtistHolder
import unnamed.ConstantKeys
import unnamed.DispatchingThunk
import unnamed.DispatchLambda
import unnamed.LocalMenuActions
import unnamed.MusicComposables
import unnamed.SongItemState
import androidx.compose.runtime.currentComposer
import unnamed.LocalItem
import unnamed.PlaySongAction
import unnamed.PlayerHolder
import unnamed.QuickPicksViewModel
import unnamed.SongHolder
import unnamed.Sync
import unnamed.UpdateCheckSuspendLambda

@Composable
fun HomeScreen(viewModel: QuickPicksViewModel, onItem: (YTItem) -> Unit) {
    val player = ConstantKeys.fifthKey.current as PlayerHolder?
    val quickPicks by viewModel.quickPicks.collectAsState()
    val speedDial by viewModel.speedDialFlow.collectAsState()
    val keepListening by viewModel.keepListening.collectAsState()
    val forgottenFavorites by viewModel.forgottenFavorites.collectAsState()
    val dailyDiscover by viewModel.dailyDiscover.collectAsState()
    val likedPlaylists by viewModel.likedPlaylists.collectAsState()
    val mostPlayedState = viewModel.mostPlayed.collectAsState()
    val mostPlayed by mostPlayedState
    val actions = LocalMenuActions.current?.second
    val coversAndRemixes by viewModel.coversAndRemixes.collectAsState()
    val homePage by viewModel.homePage.collectAsState()
    val selectedChip by viewModel.selectedChip.collectAsState()
    val playing = player?.mediaMetadata?.collectAsState()?.value?.title
    val scope = rememberCoroutineScope()
    // A song plays its radio (PlaySongAction mode 0) or joins the queue (mode 1).
    val onSong = { song: SongItem, mode: Int -> player?.let { PlaySongAction(it, song, {}, mode).invoke() }; Unit }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        playing?.let { Text(stringResource(R.string.now_playing, it)) }
        TextButton(viewModel::refresh) { Text(stringResource(R.string.refresh)) }
        // The home page's chips: a click shows the chip's page, a click on the chosen one the saved home page (DispatchingThunk case 19).
        Row {
            homePage?.chips.orEmpty().forEach { chip ->
                val chipState = rememberUpdatedState(chip)
                FilterChip(chip == selectedChip, { DispatchingThunk(viewModel, chipState, 19).invoke() }, { Text(chip.title) })
            }
        }
        // The speed dial's pinned songs; a quick pick is pinned or taken off (UpdateCheckSuspendLambda kind 10).
        Section(R.string.speed_dial, speedDial) { SongRow(it.toSongItem(), onSong) { PinButton(it, true) } }
        Section(R.string.quick_picks, quickPicks) { song -> SongRow(song.toSongItem(), onSong) { PinButton(song, speedDial.any { it.song.id == song.song.id }) } }
        Section(R.string.keep_listening, keepListening) { item -> LocalItemRow(item, onSong) }
        // The first commit's play-count cards (MusicComposables.SongPlayCount): a click plays the song's radio, a long click opens its menu.
        if (actions != null) Section(R.string.most_played, mostPlayed) {
            val song = it.toSongItem()
            MusicComposables.SongPlayCount(SongItemState(song), { onSong(song, 0) }, actions, Modifier, currentComposer, 0)
        }
        // The most played songs, shuffled, as the queue (DispatchLambda 27).
        if (actions != null && player != null && !mostPlayed.isNullOrEmpty()) {
            val context = LocalContext.current
            TextButton({ DispatchLambda(27, player, context, mostPlayedState).invoke() }) { Text(stringResource(R.string.shuffle)) }
        }
        Section(R.string.forgotten_favorites, forgottenFavorites) { SongRow(it.toSongItem(), onSong) }
        Section(R.string.daily_discover, dailyDiscover) { SongRow(it.recommendation, onSong) }
        Section(R.string.liked_playlists, likedPlaylists) { PlaylistRow(it, player, scope, onItem) }
        // A section's title with an endpoint opens its page (DispatchingThunk case 16: moods and genres, a browse page).
        (listOfNotNull(coversAndRemixes) + homePage?.sections.orEmpty()).forEach { section ->
            val endpoint = section.endpoint
            Text(section.title, if (endpoint != null && actions != null) Modifier.clickable { DispatchingThunk(endpoint, actions, 16).invoke() } else Modifier,
                style = MaterialTheme.typography.titleMedium)
            section.items.forEach { item -> if (item is SongItem) SongRow(item, onSong) else YTItemRow(item, onItem) }
        }
    }
}

@Composable
private fun <T> Section(title: Int, items: List<T>?, row: @Composable (T) -> Unit) {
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

/** A playlist: it opens, or its songs play in order or shuffled (PlaylistLaunchAction mode 0 or 1). */
@Composable
private fun PlaylistRow(playlist: PlaylistItem, player: PlayerHolder?, scope: CoroutineScope, onItem: (YTItem) -> Unit) {
    ListItem(
        headlineContent = { Text(playlist.title) },
        supportingContent = playlist.songCountText?.let { { Text(it) } },
        trailingContent = {
            Row {
                listOf(R.string.play to 0, R.string.shuffle to 1).forEach { (label, mode) ->
                    TextButton({
                        if (player != null) scope.launch {
                            YouTube.playlist(playlist.id).completedLibrary().onSuccess { PlaylistLaunchAction(scope, {}, it.songs, playlist, player, mode).invoke() }
                        }
                    }) { Text(stringResource(label)) }
                }
            }
        },
        modifier = Modifier.clickable { onItem(playlist) },
    )
}

@Composable
private fun LocalItemRow(item: LocalItem, onSong: (SongItem, Int) -> Unit) {
    val actions = LocalMenuActions.current?.second
    val openLocal = { local: LocalItem -> actions?.let { DispatchingThunk(Sync(local), it, 15).invoke() }; Unit }
    when (item) {
        is SongHolder -> SongRow(item.toSongItem(), onSong)
        // An album opens its library page, an artist theirs (DispatchingThunk case 15).
        is AlbumHolder -> ListItem(headlineContent = { Text(item.album.title) }, modifier = Modifier.clickable { openLocal(item) })
        is ArtistHolder -> ListItem(headlineContent = { Text(item.artist.name) }, modifier = Modifier.clickable { openLocal(item) })
    }
}

private fun SongHolder.toSongItem() =
    SongItem(song.id, song.title, artists.map { Artist(it.name, it.id) }, thumbnail = song.thumbnailUrl.orEmpty())
