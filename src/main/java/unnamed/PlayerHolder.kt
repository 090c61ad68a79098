/** The UI's connection to the player (LocalPlayerConnection, ConstantKeys.playerConnectionKey): the service's player, whether it plays and what, and the queue actions of the screens. */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.queues.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerHolder(player: Player) {
    @JvmField var player: Player = player

    /** Whether the service has made its player (PlayerStateCollector kind 0 keeps it). */
    @JvmField val connectionState = MutableStateFlow(false)
    @JvmField val isPlaying = MutableStateFlow(player.isPlaying)
    @JvmField val mediaMetadata = MutableStateFlow<MediaMetadata?>(player.currentMediaItem?.mediaMetadata)
    val currentMediaId = MutableStateFlow(player.currentMediaItem?.mediaId)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) = update()
    }

    init {
        player.addListener(listener)
    }

    private fun update() {
        isPlaying.value = player.isPlaying
        mediaMetadata.value = player.currentMediaItem?.mediaMetadata
        currentMediaId.value = player.currentMediaItem?.mediaId
    }

    /** Songs sent by id to play next (a stored song's menu, DispatchLambda 25). */
    val songCommands = SongCommands(this, scope)

    /** Follows another player of the service (a new service's, after it was made again). */
    fun attachPlayer(player: Player) {
        this.player.removeListener(listener)
        this.player = player
        player.addListener(listener)
        update()
    }

    /** The player now holding the queue. */
    fun currentPlayer() = player

    /** Plays the queue: its items go to the player, from its start. */
    fun setQueue(queue: Queue) {
        scope.launch { play(withContext(Dispatchers.IO) { queue.getInitialStatus() }) }
    }

    /** The service whose player this follows (set on connection): queues start through it. */
    @JvmField var service: MusicService? = null

    /**
     * Plays the queue once its first items are loaded (off the main thread): through the service's queue start
     * (QueuePlaybackCoroutine: the settings' filters, the title, the radio chips) when connected to it.
     */
    fun playQueue(queue: Queue) {
        // A queue's preload item plays at once; the queue's items then gather around it (QueuePlaybackCoroutine).
        queue.preloadItem?.let { item ->
            player.setMediaItem(MediaItem.Builder().setMediaId(item.mediaId).setUri(item.mediaId).setCustomCacheKey(item.mediaId)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(item.label).build()).build())
            player.prepare()
            player.play()
        }
        val service = service
        if (service != null) service.scope.launch { QueuePlaybackCoroutine.queuePlayback(queue, service, false, false, true) }
        else scope.launch { play(withContext(Dispatchers.IO) { queue.getInitialStatus() }) }
    }

    /** Plays the queue (an album's radio from its page, SuspendActions variant 16). */
    fun play(queue: Queue) = playQueue(queue)

    private fun play(status: Queue.Status) {
        player.setMediaItems(status.items, status.mediaItemIndex, status.position)
        player.prepare()
        player.play()
    }

    /** Adds the items at the end of the queue. */
    fun enqueue(items: List<MediaItem>) {
        player.addMediaItems(items)
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
    }

    fun dispose() {
        player.removeListener(listener)
        scope.cancel()
    }
}

/** A Compose flag state. */
typealias MutableFlagState = androidx.compose.runtime.MutableState<Boolean>
