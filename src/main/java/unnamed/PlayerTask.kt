/** The queue page's player actions (CoroutineLaunchAction): play the queue from its first item (variant 0) or shuffled (variant 1). */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PlayerTask(
    private val holder: PlayerHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = holder.player
        if (player.mediaItemCount == 0) return
        player.shuffleModeEnabled = variant == 1
        player.seekToDefaultPosition(player.currentTimeline.getFirstWindowIndex(player.shuffleModeEnabled))
        player.prepare()
        player.play()
    }
}
