/** Canvas artwork found for a song: its ids, its picture, the album where the source names it; url is the one to show. */
package com.music.vivi.canvas

data class CanvasArtwork(
    val id: String,
    val name: String,
    val static: String? = null,
    val album: String? = null,
) {
    val url: String? get() = static
    /** The song's title and artist that the artwork was found for, under the names the player's check reads. */
    val title: String get() = id
    val artist: String get() = name
}
