/** An album of the library played from its page: its songs in order, from startIndex, under the album's title. */
package com.music.vivi.playback.queues

import unnamed.MediaItemMapper
import unnamed.PlaylistState

class LocalAlbumRadio(private val album: PlaylistState, private val startIndex: Int = 0) : Queue {
    /** As the album page calls it (SuspendActions variant 16): mask 2 leaves startIndex at 0. */
    constructor(album: PlaylistState, startIndex: Int, mask: Int, marker: Any?) : this(album, if (mask and 2 != 0) 0 else startIndex)

    override suspend fun getInitialStatus(): Queue.Status {
        val page = album.album!!
        return Queue.Status(page.playlist.title, page.songs.map { MediaItemMapper.toMediaItem(it) }, startIndex)
    }
}
