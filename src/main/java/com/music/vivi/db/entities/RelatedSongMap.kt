package com.music.vivi.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A song's related song, from the song's related page: the `related_song_map` table. */
@Entity(
    tableName = "related_song_map",
    foreignKeys = [
        ForeignKey(SongEntity::class, ["id"], ["songId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(SongEntity::class, ["id"], ["relatedSongId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("songId"), Index("relatedSongId")],
)
data class RelatedSongMap(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val songId: String,
    val relatedSongId: String,
)
