package com.music.vivi.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** A link between a song and one of its artists: the `song_artist_map` table. */
@Entity(
    tableName = "song_artist_map",
    primaryKeys = ["songId", "artistId"],
    foreignKeys = [
        ForeignKey(SongEntity::class, ["id"], ["songId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(ArtistEntity::class, ["id"], ["artistId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("songId"), Index("artistId")],
)
data class SongArtistMap(
    val songId: String,
    val artistId: String,
    val position: Int,
)
