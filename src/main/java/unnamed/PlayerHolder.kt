/** The player screens read: the service's player once it is connected. */
package unnamed

import androidx.media3.common.Player
import com.music.vivi.playback.queues.Queue
import kotlinx.coroutines.runBlocking

class PlayerHolder(var player: Player) {
    /** The player now holding the queue. */
    fun currentPlayer() = player

    /** Plays the queue: its items go to the player, from its start. */
    fun setQueue(queue: Queue) = runBlocking { queue.getInitialStatus() }.let { status ->
        player.setMediaItems(status.items, status.mediaItemIndex, status.position)
        player.prepare()
        player.play()
    }
}

/** A Compose flag state. */
typealias MutableFlagState = androidx.compose.runtime.MutableState<Boolean>
