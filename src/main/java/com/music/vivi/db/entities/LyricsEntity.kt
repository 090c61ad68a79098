package com.music.vivi.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The stored lyrics of a song, keyed by the song id: the `lyrics` table. */
@Entity(tableName = "lyrics")
data class LyricsEntity(
    @PrimaryKey val id: String,
    val lyrics: String,
    val provider: String = "Unknown",
    val sourceUrl: String? = null,
)
