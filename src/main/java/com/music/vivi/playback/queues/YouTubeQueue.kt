/** The queue the music API gives for a song or a playlist (its radio when the endpoint names a song alone). */
package com.music.vivi.playback.queues

import androidx.media3.common.MediaMetadata
import com.music.innertube.YouTube
import com.music.innertube.models.WatchEndpoint
import unnamed.MediaItemMapper

class YouTubeQueue(private val endpoint: WatchEndpoint) : Queue {
    override suspend fun getInitialStatus(): Queue.Status {
        val next = YouTube.next(endpoint).getOrThrow()
        val items = next.items.map { song ->
            MediaItemMapper.toMediaItem(song).let { item ->
                item.buildUpon().setMediaMetadata(item.mediaMetadata.buildUpon()
                    .setMediaType(if (song.isVideoSong) MediaMetadata.MEDIA_TYPE_VIDEO else MediaMetadata.MEDIA_TYPE_MUSIC).build()).build()
            }
        }
        return Queue.Status(next.title, items, items.indexOfFirst { it.mediaId == next.endpoint.videoId }.coerceAtLeast(0))
    }
}
