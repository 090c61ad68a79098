/** The queue the music API gives for a song or a playlist (its radio when the endpoint names a song alone), with the song that plays while it loads. */
package com.music.vivi.playback.queues

import androidx.media3.common.MediaMetadata
import com.music.innertube.YouTube
import com.music.innertube.models.WatchEndpoint
import com.music.innertube.pages.RadioChip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import unnamed.MediaItemMapper
import unnamed.MediaRequest

class YouTubeQueue @JvmOverloads constructor(private val endpoint: WatchEndpoint, override val preloadItem: MediaRequest? = null) : Queue {
    private val chips = MutableStateFlow<List<RadioChip>?>(null)

    /** The chips the next answer carried, once the first status has loaded. */
    override val radioChips: Flow<List<RadioChip>> = chips.filterNotNull().take(1)

    override suspend fun getInitialStatus(): Queue.Status {
        val next = YouTube.next(endpoint).getOrThrow()
        chips.value = next.radioChips
        val items = next.items.map { song ->
            MediaItemMapper.toMediaItem(song).let { item ->
                item.buildUpon().setMediaMetadata(item.mediaMetadata.buildUpon()
                    .setMediaType(if (song.isVideoSong) MediaMetadata.MEDIA_TYPE_VIDEO else MediaMetadata.MEDIA_TYPE_MUSIC).build()).build()
            }
        }
        return Queue.Status(next.title, items, items.indexOfFirst { it.mediaId == next.endpoint.videoId }.coerceAtLeast(0))
    }
}
