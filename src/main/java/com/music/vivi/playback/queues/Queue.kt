/** A queue the player starts from (a song's radio, a list): its first items, where to start, and its title. */
package com.music.vivi.playback.queues

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.music.innertube.pages.RadioChip
import kotlinx.coroutines.flow.Flow
import unnamed.MediaRequest

interface Queue {
    suspend fun getInitialStatus(): Status

    /** The song already playing while the queue loads; the queue's items gather around it. None by default. */
    val preloadItem: MediaRequest? get() = null

    /** The queue's radio mood chips as they come; null for a queue without chips. */
    val radioChips: Flow<List<RadioChip>>? get() = null

    data class Status(val title: String?, val items: List<MediaItem>, val mediaItemIndex: Int, val position: Long = 0L) {
        /** Without the items marked explicit (extras "explicit") when hide is set. */
        fun filterExplicit(hide: Boolean): Status = if (hide) keep { it.mediaMetadata.extras?.getBoolean("explicit") != true } else this

        /** Without the music videos when hide is set. */
        fun filterVideoSongs(hide: Boolean): Status = if (hide) keep { it.mediaMetadata.mediaType != MediaMetadata.MEDIA_TYPE_VIDEO } else this

        /** Keeps the items that pass, and the start on the same item (or the first one kept after it, else the last one kept). */
        private fun keep(pass: (MediaItem) -> Boolean): Status {
            val kept = items.filter(pass)
            return copy(items = kept, mediaItemIndex = items.take(mediaItemIndex.coerceAtLeast(0)).count(pass).coerceAtMost(kept.lastIndex.coerceAtLeast(0)))
        }
    }
}
