/*
 * Turns the local player's position into a Cast queue. It reads the index, shuffle mode and
 * timeline from the current player, resolves each chosen item through loadFromJellyfinUrl, and
 * passes the list to CastMediaController.loadMedia on the main dispatcher. The controller's state
 * is set in a fixed order: pendingId and completion first, then pendingIndex. isLoading is cleared
 * only after a delay, on every exit. A missing requested item or any exception completes with
 * false.
 */
package unnamed

import androidx.media3.common.MediaItem
import com.google.android.gms.cast.MediaQueueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CastQueueLoader(
    private val castMediaController: CastMediaController,
    private val mediaRequest: MediaRequest
) {

    // Builds a Cast queue of up to two previous items, the requested item and up to two next items.
    suspend fun load() {
        // The completion is taken before the try block so that both the early return and the catch
        // can report failure on it.
        val completion = castMediaController.completion
        try {
            castMediaController.pendingId = mediaRequest.mediaId
            completion.complete(null, true)
            castMediaController.pendingIndex = -1

            val controller = castMediaController

            val player = controller.playerHolder.currentPlayer()
            val currentIndex = player.currentMediaItemIndex
            val currentItemCount = player.mediaItemCount
            val shuffleEnabled = player.shuffleModeEnabled
            val timeline = player.currentTimeline
            val timelineNotEmpty = !timeline.isEmpty

            val items = mutableListOf<MediaQueueItem>()
            val previousCandidates = mutableListOf<MediaItem>()

            if (timelineNotEmpty) {
                var previousIndex = currentIndex
                var i = 0
                while (i < 2) {
                    // Passing shuffleEnabled makes the walk follow the shuffled order when shuffle
                    // is on.
                    previousIndex = timeline.getPreviousWindowIndex(previousIndex, 0, shuffleEnabled)
                    if (previousIndex == androidx.media3.common.C.INDEX_UNSET) break
                    // Inserting at position 0 keeps play order, so stepping back to index 3 and
                    // then 2 gives [2, 3].
                    previousCandidates.add(0, player.getMediaItemAt(previousIndex))
                    i++
                }
            }

            for (candidate in previousCandidates) {
                // Items that give no request or no media info are dropped, so fewer than two
                // earlier items may be queued.
                val request = toMediaRequest(candidate) ?: continue
                val mediaInfo = castMediaController.loadFromJellyfinUrl(request)
                if (mediaInfo != null) {
                    items.add(MediaQueueItem.Builder(mediaInfo).build())
                }
            }

            // Only previous items that resolved are counted, so this is the requested item's
            // position; if one resolved, it is 1.
            val startQueueIndex = items.size

            val currentMediaInfo = castMediaController.loadFromJellyfinUrl(mediaRequest)
            if (currentMediaInfo == null) {
                logger.e("Failed to get stream URL for Cast")
                completion.complete(null, false)
                return
            }
            items.add(MediaQueueItem.Builder(currentMediaInfo).build())

            if (timelineNotEmpty) {
                var nextIndex = currentIndex
                var i = 0
                while (i < 2) {
                    // The loop counts timeline steps, not added items, so it takes at most two
                    // steps even when items fail.
                    nextIndex = timeline.getNextWindowIndex(nextIndex, 0, shuffleEnabled)
                    if (nextIndex == androidx.media3.common.C.INDEX_UNSET) break
                    val nextItem = player.getMediaItemAt(nextIndex)
                    val request = toMediaRequest(nextItem)
                    if (request != null) {
                        val mediaInfo = castMediaController.loadFromJellyfinUrl(request)
                        if (mediaInfo != null) {
                            items.add(MediaQueueItem.Builder(mediaInfo).build())
                        }
                    }
                    i++
                }
            }

            val currentMediaItem = player.currentMediaItem
            // The playback position carries over only when the player is already on the requested
            // item; otherwise the queue starts at 0.
            val startPosition = if (currentMediaItem?.mediaId == mediaRequest.mediaId) {
                player.contentPosition
            } else {
                0L
            }

            logger.d("Loading Cast queue: ${items.size} items, startIndex=$startQueueIndex, shuffle=$shuffleEnabled")

            withContext(Dispatchers.Main) {
                CastMediaController.loadMedia(castMediaController, startQueueIndex, startPosition.toInt(), items)
            }
            logger.d("Loaded media on Cast: ${mediaRequest.label}")
        } catch (ex: Exception) {
            logger.w(ex, "Failed to load media on Cast")
            completion.complete(null, false)
        } finally {
            // Because finally also runs after the early return, isLoading stays true for 1.5
            // seconds after every attempt.
            delay(1500L)
            castMediaController.isLoading = false
        }
    }
}
