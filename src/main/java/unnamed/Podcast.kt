package unnamed

import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongEntity

/** An album with its songs (and its artists, where an album's menu lists them), and how often and how long it was listened to in a period. */
data class Podcast @JvmOverloads constructor(
    val album: AlbumEntity,
    val songs: List<SongEntity>,
    val songCountListened: Int? = null,
    val timeListened: Long? = null,
    @JvmField val artists: List<ArtistEntity> = emptyList(),
) {
    /** The album's row, under the name the library mix reads it by. */
    @JvmField val podcast: AlbumEntity = album
}
