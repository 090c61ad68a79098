/** VideoPlayerScreen's load effect: resolves the video's stream through YouTube.player and plays it on the screen's player. */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.music.innertube.YouTube
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class VideoLoadCoroutine(
    private val videoId: String?,
    private val playlistId: String?,
    private val player: ExoPlayer,
    private val autoPlay: Boolean,
    private val videoSavedId: MutableState<String?>,
    private val didPlay: MutableState<Boolean>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = videoId ?: playlistId ?: return
        val stream = YouTube.player(key).getOrNull() ?: return
        videoSavedId.value = key
        didPlay.value = false
        player.setMediaItem(MediaItem.Builder().setMediaId(key).setUri(stream.url).build())
        player.prepare()
        player.playWhenReady = autoPlay
    }
}
