/** An LRCLIB track: its names, length in seconds and lyrics (synced ones in LRC form when LRCLIB has them). */
package com.music.lrclib.models

import kotlinx.serialization.Serializable

@Serializable
data class Track(
    val id: Long,
    val trackName: String,
    val artistName: String,
    val albumName: String? = null,
    val duration: Double,
    val plainLyrics: String? = null,
    val syncedLyrics: String? = null,
)
