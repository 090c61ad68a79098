/** An item of the music API: song, album, artist or playlist, each with its id and title. */
package com.music.innertube.models

import kotlinx.serialization.Serializable

sealed interface YTItem {
    val id: String
    val title: String
}

@Serializable
data class AlbumItem(
    val browseId: String,
    override val title: String,
    val year: Int? = null,
    val thumbnail: String = "",
    val playlistId: String = "",
    val artists: List<SongItem.Artist>? = null,
) : YTItem {
    override val id get() = browseId
}

@Serializable
data class ArtistItem(
    override val id: String,
    override val title: String,
    val thumbnail: String? = null,
    val shuffleEndpoint: WatchEndpoint? = null,
    val radioEndpoint: WatchEndpoint? = null,
) : YTItem

@Serializable
data class PlaylistItem(
    override val id: String,
    override val title: String,
    val songCountText: String? = null,
    val thumbnail: String = "",
    val author: SongItem.Artist? = null,
) : YTItem

/** Without the playlists of YouTube Shorts (a "shorts" title) when hide is set. */
fun <T : YTItem> List<T>.filterYoutubeShorts(hide: Boolean): List<T> =
    if (hide) filterNot { it is PlaylistItem && it.title.contains("shorts", ignoreCase = true) } else this

/** Without the explicit songs when hide is set. */
fun <T : YTItem> List<T>.filterExplicit(hide: Boolean): List<T> = if (hide) filterNot { it is SongItem && it.explicit } else this

/** Without the music videos when hide is set. */
fun <T : YTItem> List<T>.filterVideoSongs(hide: Boolean): List<T> = if (hide) filterNot { it is SongItem && it.isVideoSong } else this
