/*
 * Reads a song (case 0) or a format (any other case) for the media item's id, which is null when
 * the item is null, and forwards every result to the collector.
 */
package unnamed

import com.music.vivi.playback.MusicService

suspend fun songLookup(
    caseIndex: Int,
    collector: ResponseCollector,
    mediaItem: MediaRequest?,
    service: MusicService,
) {

    val database = service.database
    val mediaId = mediaItem?.id

    val response = when (caseIndex) {
        0 -> database.dao.song(mediaId)
        else -> database.dao.format(mediaId)
    }

    forwardAll(collector, response)
}
