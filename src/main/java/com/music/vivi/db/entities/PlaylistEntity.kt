package com.music.vivi.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.util.UUID

/** A playlist of the library: the `playlist` table. The tenth property is its own cover picture. */
@Entity(tableName = "playlist")
data class PlaylistEntity(
    @PrimaryKey val id: String = "LP" + UUID.randomUUID().toString().replace("-", ""),
    val name: String,
    val browseId: String? = null,
    val createdAt: LocalDateTime? = LocalDateTime.now(),
    val lastUpdateTime: LocalDateTime? = LocalDateTime.now(),
    val isEditable: Boolean = true,
    val bookmarkedAt: LocalDateTime? = null,
    val remoteSongCount: Int? = null,
    val playEndpointParams: String? = null,
    val thumbnailUrl: String? = null,
) {
    /** Bookmarks the playlist, or takes the bookmark away when it has one. */
    fun toggleLike() = copy(bookmarkedAt = if (bookmarkedAt != null) null else LocalDateTime.now())
}
