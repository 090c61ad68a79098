/** The playback and library parts of a SyncSnapshot, and the songs they list. */
package com.music.vivi.sync

import kotlinx.serialization.Serializable

@Serializable
data class SnapshotItem(val id: String, val title: String = "", val artist: String = "")

@Serializable
data class PlaybackSnapshot(val queue: List<SnapshotItem> = emptyList(), val currentIndex: Int = 0, val positionMs: Long = 0L)

@Serializable
data class LibrarySnapshot(val likedSongs: List<SnapshotItem> = emptyList(), val playlists: List<PlaylistSnapshot> = emptyList())

@Serializable
data class PlaylistSnapshot(val id: String, val name: String, val songs: List<SnapshotItem> = emptyList())
