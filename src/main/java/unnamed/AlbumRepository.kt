/** The album page's data: an album of the database with its songs. */
package unnamed

import com.music.vivi.db.DatabaseDao
import kotlinx.coroutines.flow.combine

class AlbumRepository(val delegate: AlbumQueries)

class AlbumQueries(val dao: DatabaseDao) {
    /** Null while the album is not in the database. */
    fun albumWithSongs(albumId: String) =
        combine(dao.album(albumId), dao.albumSongs(albumId)) { album, songs -> album?.let { Podcast(it, songs.map { it.song }) } }
}
