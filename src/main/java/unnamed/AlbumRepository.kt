/** The album page's data: an album of the database with its songs. */
package unnamed

import com.music.vivi.db.DatabaseDao
import com.music.vivi.db.entities.AlbumEntity
import kotlinx.coroutines.flow.combine

class AlbumRepository(val delegate: AlbumQueries)

class AlbumQueries(val dao: DatabaseDao) {
    /** Null while the album is not in the database. */
    fun albumWithSongs(albumId: String) =
        combine(dao.album(albumId), dao.albumSongs(albumId)) { album, songs -> album?.let { PlaylistValue(it, songs) } }
}

/** An album of the library with its songs (the album page's data; `playlist` is the album). */
data class PlaylistValue(val playlist: AlbumEntity, @JvmField val songs: List<SongHolder>)
