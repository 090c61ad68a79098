package unnamed

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.FormatEntity
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity

/** A song with its artists, album and format, as the DAO's queries load it. */
data class SongHolder(
    @Embedded val song: SongEntity,
    @Relation(
        entity = ArtistEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(SongArtistMap::class, parentColumn = "songId", entityColumn = "artistId"),
    )
    val artists: List<ArtistEntity>,
    @Relation(
        entity = AlbumEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(SongAlbumMap::class, parentColumn = "songId", entityColumn = "albumId"),
    )
    val album: AlbumEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val format: FormatEntity? = null,
) : LocalItem {
    /** The song's row, under the name the library edits read it by. */
    val entity: SongEntity get() = song

    /** The song's id, as list keys read it. */
    val id: String get() = song.id
}

/** A song with its artists, under the names the sync and library edits use. */
typealias Song = SongHolder
typealias SongRecord = SongHolder
