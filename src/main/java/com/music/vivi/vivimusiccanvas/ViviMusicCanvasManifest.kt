/** The canvas artwork feed: one item a song, with its title, artist, album and artwork URL. */
package com.music.vivi.vivimusiccanvas

import kotlinx.serialization.Serializable

@Serializable
data class ViviMusicCanvasManifest(val items: List<Item>) {
    @Serializable
    data class Item(val title: String, val artist: String, val album: String = "", val artworkUrl: String)
}
