package com.music.vivi.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** A link between a song and its album: the `song_album_map` table. */
@Entity(
    tableName = "song_album_map",
    primaryKeys = ["songId", "albumId"],
    foreignKeys = [
        ForeignKey(SongEntity::class, ["id"], ["songId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(AlbumEntity::class, ["id"], ["albumId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("songId"), Index("albumId")],
)
data class SongAlbumMap(
    val songId: String,
    val albumId: String,
    val index: Int,
)
