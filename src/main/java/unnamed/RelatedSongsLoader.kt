/*
 * Fills musicService.relatedMediaItems through staged fallbacks: the given playlist first, then
 * the watch queue of the player's current item, then that item's related songs. A later stage runs
 * only when the earlier request failed, and any stage can leave the value unchanged.
 */
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.models.WatchEndpoint
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.CoroutineScope

class RelatedSongsLoader(
    val playlistId: String,
    val musicService: MusicService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val firstResult = YouTube.next(WatchEndpoint(null, playlistId))
            firstResult.onSuccess { result ->
                val playlistResult = YouTube.next(WatchEndpoint(null, result.endpoint.playlistId))
                playlistResult.onSuccess { page ->
                    musicService.relatedMediaItems.value = (page.items.map { MediaItemMapper.toMediaItem(it) })
                }
                // Fall back to the items of the first response
                if (playlistResult.exceptionOrNull() != null && result.items.isNotEmpty()) {
                    musicService.relatedMediaItems.value = (result.items.map { MediaItemMapper.toMediaItem(it) })
                }
            }
            // Once the playlist request succeeds the loader stops here, even if the second request
            // failed and the first response had no items.
            if (firstResult.exceptionOrNull() == null) return

            val metadata = PlayerUtils.getCurrentMetadata(musicService.player) ?: return

            val currentResult = YouTube.next(WatchEndpoint(metadata.id))
            currentResult.onSuccess { page ->
                val mediaItems = page.items
                    .filter { it.id != metadata.id }
                    .map { MediaItemMapper.toMediaItem(it) }
                if (mediaItems.isNotEmpty()) {
                    musicService.relatedMediaItems.value = (mediaItems)
                }
            }
            // A successful request stops here even when it produced an empty list.
            if (currentResult.exceptionOrNull() == null) return

            // Reached only when the current-item request failed; it is repeated once to read its
            // relatedEndpoint.
            val retryResult = YouTube.next(WatchEndpoint(metadata.id)).getOrNull() ?: return
            val relatedEndpoint = retryResult.relatedEndpoint ?: return
            YouTube.related(relatedEndpoint).onSuccess { page ->
                val mediaItems = page.songs
                    .filter { it.id != metadata.id }
                    .map { MediaItemMapper.toMediaItem(it) }
                if (mediaItems.isNotEmpty()) {
                    musicService.relatedMediaItems.value = (mediaItems)
                }
            }
        } catch (e: Exception) {
            // Loading related songs is best effort; failures are ignored
        }
    }
}
