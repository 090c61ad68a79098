package unnamed

import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.SongEntity

/** An album with its songs, and how often and how long it was listened to in a period. */
data class Podcast(
    val album: AlbumEntity,
    val songs: List<SongEntity>,
    val songCountListened: Int? = null,
    val timeListened: Long? = null,
) {
    /** The album's row, under the name the library mix reads it by. */
    @JvmField val podcast: AlbumEntity = album
}
