package com.music.vivi.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/** An artist of the library: the `artist` table. */
@Entity(tableName = "artist")
data class ArtistEntity(
    @PrimaryKey val id: String,
    val name: String,
    val thumbnailUrl: String? = null,
    val channelId: String? = null,
    val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
    val bookmarkedAt: LocalDateTime? = null,
    val isLocal: Boolean = false,
) {
    /** Artists of the music service have channel ids starting with "UC". */
    val isYouTubeArtist: Boolean
        get() = id.startsWith("UC")
}
