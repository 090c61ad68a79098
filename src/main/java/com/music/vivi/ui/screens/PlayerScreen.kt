/** The player page: the playing song with its progress, tempo and pitch (PlayerBlock), shuffle, and the tempo and pitch set. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vivi.music.desktop.R
import kotlin.math.roundToInt
import unnamed.DispatchLambda
import unnamed.ArtworkSource
import unnamed.MediaAlbum
import unnamed.MediaRequest
import unnamed.SuspendTask2
import com.music.vivi.App
import com.music.vivi.MainActivity
import com.music.vivi.canvas.CanvasArtwork
import coil3.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import unnamed.PlayerBackgroundStyle
import unnamed.PlayerBackgroundStyleKey
import unnamed.dataStore
import unnamed.playerBackgroundColors
import unnamed.toMediaRequest
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.map
import unnamed.EqualizerAction
import unnamed.PlaybackOptions
import unnamed.PlaybackSource
import unnamed.PlayerBlock
import unnamed.PlayerHolder
import unnamed.PlaylistActions
import unnamed.ProgressPoller
import unnamed.VideoPlayerScreen
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import unnamed.MultiActionLambda2

/** The playback speed dialog's presets. */
private val SpeedPresets = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

/**
 * "player" (linked from home): the song, its canvas artwork (SuspendTask2 kind 22) and its album (DispatchLambda 10), its position and length as ProgressPoller reads them (variant 1), shuffle
 * (DispatchLambda branch 5), the tempo (its presets: MultiActionLambda2 kind 24) and the pitch in semitones (branch 11; branch 12 resets both), and the equalizer (EqualizerAction);
 * the song's background video above them; the page's background in the artwork's colours (runTransform) when the appearance page's style asks.
 */
@Composable
fun PlayerScreen(connection: PlayerHolder, actions: PlaylistActions) {
    val metadata by connection.mediaMetadata.collectAsState()
    val position = remember { mutableStateOf(0L) }
    val duration = remember { mutableStateOf(0L) }
    LaunchedEffect(connection) { ProgressPoller(connection, mutableStateOf(false), mutableStateOf(true), mutableStateOf(null), position, duration, 1).run(this) }
    val shuffle = remember { mutableStateOf(connection.player.shuffleModeEnabled) }
    val tempo = remember { mutableFloatStateOf(connection.player.playbackParameters.speed) }
    val semitones = remember { mutableIntStateOf(0) }
    val apply = { DispatchLambda(11, connection, tempo, semitones).invoke() }
    // The page's background: with a gradient or glow style (appearance page), the artwork's colours (runTransform).
    val context = LocalContext.current
    val style by remember { context.dataStore.data.map { settings -> settings[PlayerBackgroundStyleKey]?.let(PlayerBackgroundStyle::valueOf) ?: PlayerBackgroundStyle.DEFAULT } }
        .collectAsState(PlayerBackgroundStyle.DEFAULT)
    val colors = remember { mutableStateOf<List<Any>>(emptyList()) }
    LaunchedEffect(style, metadata) {
        val song = connection.player.currentMediaItem?.let { item -> toMediaRequest(item)?.copy(thumbnailUrl = item.mediaMetadata.artworkUri?.toString()) }
        playerBackgroundColors(context, style, song) { colors.value = it }
    }
    @Suppress("UNCHECKED_CAST")
    val backdrop = (colors.value as List<Color>).let { if (it.size == 1) it + it else it }
    Column(if (backdrop.isEmpty()) Modifier else Modifier.background(Brush.verticalGradient(backdrop))) {
        // The current item's background video (VideoPlayerScreen.PlayVideo: muted, looping, fading in once it plays).
        val videoId = remember(metadata) { connection.player.currentMediaItem?.mediaId }
        VideoPlayerScreen.PlayVideo(videoId, null, true, Modifier.fillMaxWidth().height(120.dp), currentComposer, 0)
        // The song's canvas artwork from the lookup's sources, kept only when it fits the song (SuspendTask2 kind 22).
        val canvas = remember(videoId) { mutableStateOf<Any?>(null) }
        val canvasLoading = remember(videoId) { mutableStateOf<Any?>(false) }
        LaunchedEffect(videoId) {
            val item = connection.player.currentMediaItem
            if (item != null) (SuspendTask2(item, ArtworkSource.AUTO, canvas, canvasLoading, item.mediaId, null, 22) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        (canvas.value as CanvasArtwork?)?.let { AsyncImage(it.url, it.title, Modifier.fillMaxWidth().height(120.dp)) }
        // A long press copies the title (DispatchLambda 9) or the artist (7) to the clipboard.
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)
        Text(metadata?.title?.toString().orEmpty(), style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.combinedClickable(onClick = {}, onLongClick = { DispatchLambda(9, context, metadata?.title?.toString(), clipboard).invoke() }))
        Text(metadata?.artist?.toString().orEmpty(),
            modifier = Modifier.combinedClickable(onClick = {}, onLongClick = { DispatchLambda(7, context, AnnotatedString(metadata?.artist?.toString().orEmpty()), clipboard).invoke() }))
        // The stored song's album: a tap opens its page and collapses the player's sheet to its bar (DispatchLambda 10).
        val database = (context.applicationContext as App).database
        val stored by remember(videoId) { database.dao.song(videoId.orEmpty()) }.collectAsState(null)
        val song = stored?.song
        val album = song?.albumId?.let { MediaAlbum(it, song.albumName ?: stored?.album?.title.orEmpty()) }
        if (song != null && album != null) {
            Text(album.title, modifier = Modifier.clickable {
                DispatchLambda(10, MediaRequest(song.id, song.title, album = album), actions, (context as MainActivity).playerSheet).invoke()
            })
        }
        // The progress, tempo and pitch (PlayerBlock, from the start to the song's end: the defaults' bits 8 and 16).
        val block = remember { PlayerBlock() }
        block.playWithFlags(remember { PlaybackSource(position, duration) }, true, remember { PlaybackOptions(semitones) }, 0L, 0L, tempo.floatValue, currentComposer, 0, 24)
        ListItem(headlineContent = { Text(stringResource(R.string.shuffle)) }, trailingContent = { Switch(shuffle.value, null) },
            modifier = Modifier.clickable { DispatchLambda(5, connection, { shuffle.value = connection.player.shuffleModeEnabled }, shuffle).invoke() })
        // The speed's presets and the slider set the tempo with its text and whether it is a custom one (MultiActionLambda2 kind 24).
        val speedText = remember { mutableStateOf(tempo.floatValue.roundToInt().toString()) }
        val customSpeed = remember { mutableStateOf(tempo.floatValue !in SpeedPresets) }
        val setSpeed = { speed: Float -> MultiActionLambda2(SpeedPresets, tempo, customSpeed, speedText, 24).invoke(speed); apply() }
        Row { SpeedPresets.forEach { preset -> TextButton({ setSpeed(preset) }) { Text("${preset}x") } } }
        if (customSpeed.value) Text(stringResource(R.string.custom_speed, speedText.value))
        Slider(tempo.floatValue, { setSpeed(it) }, valueRange = 0.5f..2f)
        Slider(semitones.intValue.toFloat(), { semitones.intValue = it.roundToInt(); apply() }, valueRange = -12f..12f, steps = 23)
        TextButton({ DispatchLambda(12, apply, tempo, semitones).invoke() }) { Text(stringResource(R.string.reset)) }
        TextButton(EqualizerAction(actions, {}, 0)::invoke) { Text(stringResource(R.string.equalizer)) }
    }
}
