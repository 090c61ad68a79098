/** A queue of given items, named by its title, starting at startIndex and position. */
package com.music.vivi.playback.queues

import androidx.media3.common.MediaItem

class ListQueue @JvmOverloads constructor(
    private val title: String?,
    private val items: List<MediaItem>,
    private val startIndex: Int = 0,
    private val position: Long = 0L,
) : Queue {
    override suspend fun getInitialStatus() = Queue.Status(title, items, startIndex, position)
}
