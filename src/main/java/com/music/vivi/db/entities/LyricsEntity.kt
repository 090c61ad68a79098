package com.music.vivi.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** The stored lyrics of a song, keyed by the song id: the `lyrics` table, with the last translation (AiTranslator), its language and its mode. */
@Entity(tableName = "lyrics")
data class LyricsEntity(
    @PrimaryKey val id: String,
    val lyrics: String,
    val provider: String = "Unknown",
    val sourceUrl: String? = null,
    @ColumnInfo(defaultValue = "") val translatedLyrics: String = "",
    @ColumnInfo(defaultValue = "") val translationLanguage: String = "",
    @ColumnInfo(defaultValue = "") val translationMode: String = "",
) {
    /** The lyrics without a translation, as the lyrics stores write them. */
    @Ignore constructor(id: String, lyrics: String, provider: String, sourceUrl: String?) : this(id, lyrics, provider, sourceUrl, "", "", "")
}
