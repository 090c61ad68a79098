/** Canvas artwork found for a song: its ids, the animated and the still picture; url is the one to show. */
package com.music.vivi.canvas

data class CanvasArtwork(
    val id: String,
    val name: String,
    val animated: String? = null,
    val static: String? = null,
) {
    val url: String? get() = static ?: animated
}
