/*
 * Builds a YouTubeQueue from the watch endpoint, fetches its first status on the IO dispatcher,
 * and splices the returned items into the player after position limit. A returned title becomes
 * the queue title. If the queue has radio chips, the previous chips job is cancelled and a new one
 * is launched on the service scope. Any exception is logged, and currentQueue is then left
 * unchanged.
 */
package unnamed

import com.music.innertube.models.WatchEndpoint
import com.music.innertube.pages.RadioChip
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.queues.Queue
import com.music.vivi.playback.queues.YouTubeQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadRadioChip(
    playbackService: MusicService,
    initialPlaylist: RadioChip,
    finalPlaylist: WatchEndpoint,
    playbackIndex: String,
    limit: Int,
) {
    with(YouTubeQueue(finalPlaylist)) {
        try {
            val status = withContext<Queue.Status>(Dispatchers.IO, InitialStatusBlock(this, playbackService, null))
            status.title?.let { title -> playbackService.queueTitle = title }
            if (this.radioChips != null) {
                playbackService.radioChipsJob?.cancel()
                playbackService.radioChipsJob = playbackService.scope.launch(
                    block = RadioChipsBlock(this, playbackService, initialPlaylist, null, 15)
                )
            }
            // Drops items whose media id equals playbackIndex, so an item with that id is not
            // inserted again.
            val filteredItems = status.items.filter { item ->
                item.mediaId != playbackIndex
            }
            if (filteredItems.isNotEmpty()) {
                // Replace everything after the current item with the new radio items.
                val insertionPoint =
                    playbackService.player.mediaItemCount.takeIf { itCount ->
                        itCount > limit + 1
                    }?.let { itCount ->
                        playbackService.player.removeMediaItems(limit + 1, itCount)
                        limit + 1
                    } ?: (limit + 1)
                // The insertion index is limit + 1 either way. For example, with limit 3 and 10
                // items, items 4 to 9 are removed first and the new items start at index 4.
                playbackService.player.addMediaItems(insertionPoint, filteredItems)
                // With shuffle on, the order is rebuilt from the current index over the enlarged
                // item count, using the stored shuffle preference.
                if (playbackService.player.shuffleModeEnabled) {
                    playbackService.applyShuffleOrder(
                        playbackService.player.currentMediaItemIndex,
                        playbackService.player.mediaItemCount,
                        playbackService.dataStore.get(ShufflePreferenceKey, false)
                    )
                }
            }
            // This is reached only after the status and splice succeed, because an exception jumps
            // straight to the catch.
            playbackService.currentQueue = this
        } catch (e: Exception) {
            val log = AppLog.tree
            log.tag("MusicService")
            log.error(e, "Failed to apply radio chip")
        }
    }
}
