package com.music.vivi.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The audio format a song was played in, keyed by the song id: the `format` table. The stream resolver stores its MIME type, bitrate, length and loudness. */
@Entity(tableName = "format")
data class FormatEntity(
    @PrimaryKey val id: String,
    val sampleRate: Int? = null,
    val channelCount: Int? = null,
    val mimeType: String? = null,
    val bitrate: Int? = null,
    val contentLength: Long? = null,
    val loudnessDb: Double? = null,
    val perceptualLoudnessDb: Double? = null,
)
