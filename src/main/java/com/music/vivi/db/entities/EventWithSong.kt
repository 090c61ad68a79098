package com.music.vivi.db.entities

import androidx.room.Embedded
import androidx.room.Relation
import unnamed.SongHolder

/** One play with the song that played. */
data class EventWithSong(
    @Embedded val event: Event,
    @Relation(entity = SongEntity::class, parentColumn = "songId", entityColumn = "id")
    val song: SongHolder,
)
