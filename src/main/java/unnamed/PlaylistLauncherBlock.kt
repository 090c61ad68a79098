/** Plays a playlist's songs (SongItem or SongHolder) as a queue named after the playlist: in order (mode 0) or shuffled (mode 1). */
package unnamed

import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.SongItem
import com.music.vivi.playback.queues.ListQueue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PlaylistLauncherBlock(
    private val songs: List<*>,
    private val playlist: PlaylistItem,
    private val player: PlayerHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = songs.mapNotNull {
            when (it) {
                is SongItem -> MediaItemMapper.toMediaItem(it)
                is SongHolder -> MediaItemMapper.toMediaItem(it)
                else -> null
            }
        }
        player.playQueue(ListQueue(playlist.title, if (mode == 0) items else items.shuffled()))
    }
}
