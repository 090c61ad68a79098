/** An item of the music API: song, album, artist or playlist, each with its id and title. */
package com.music.innertube.models

import kotlinx.serialization.Serializable

sealed interface YTItem {
    val id: String
    val title: String
}

@Serializable
data class AlbumItem(val browseId: String, override val title: String, val year: Int? = null, val thumbnail: String = "") : YTItem {
    override val id get() = browseId
}

@Serializable
data class ArtistItem(override val id: String, override val title: String, val thumbnail: String = "") : YTItem

@Serializable
data class PlaylistItem(override val id: String, override val title: String, val songCountText: String? = null, val thumbnail: String = "") : YTItem
