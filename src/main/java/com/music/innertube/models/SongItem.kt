/** A song of the music API: its video id, title, artists, album, length in seconds and thumbnail. */
package com.music.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class SongItem(
    override val id: String,
    override val title: String,
    val artists: List<Artist> = emptyList(),
    val album: Album? = null,
    val duration: Int? = null,
    val thumbnail: String = "",
    val setVideoId: String? = null,
    /** A music video rather than an audio track. */
    val isVideoSong: Boolean = false,
    val explicit: Boolean = false,
    /** The kind of music video the API names (MUSIC_VIDEO_TYPE_ATV, ..._OMV, ..._PODCAST_EPISODE), when it names one. */
    val musicVideoType: String? = null,
    /** Where the song's play starts (its video, with a playlist or params), when the API names one. */
    val endpoint: WatchEndpoint? = null,
) : YTItem {
    @Serializable
    data class Artist(val name: String, val id: String? = null)

    @Serializable
    data class Album(val name: String, val id: String)
}

/** An artist as the items of the music API credit it. */
typealias Artist = SongItem.Artist
