/** The album page's data: an album of the database with its songs, and the saving of a catalogue album into the database. */
package unnamed

import com.music.innertube.pages.AlbumPage
import com.music.vivi.db.DatabaseDao
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongArtistMap
import kotlinx.coroutines.flow.combine

class AlbumRepository(val delegate: AlbumQueries) {
    companion object {
        /**
         * Saves the catalogue's album page in the database (MultiActionLambda2 kind 9, in a transaction): a new album with
         * its songs, their place in it and their artists; an album stored already (with its artists) takes the page's
         * details and keeps its library and bookmark times, and the page's songs and artists are added to it (the inserts keep
         * stored rows as they are).
         */
        @JvmStatic
        fun saveAlbum(repository: AlbumRepository, album: AlbumEntity?, page: AlbumPage, artists: List<*>?, database: MusicDatabase) {
            val dao = database.dao
            val item = page.album
            val details = AlbumEntity(item.browseId, item.playlistId.ifEmpty { null }, item.title, item.year, item.thumbnail.ifEmpty { null },
                songCount = page.songs.size, duration = page.songs.sumOf { it.duration ?: 0 })
            if (album == null) dao.insert(details)
            else dao.update(album.copy(playlistId = details.playlistId, title = details.title, year = details.year, thumbnailUrl = details.thumbnailUrl,
                songCount = details.songCount, duration = details.duration, lastUpdateTime = details.lastUpdateTime))
            // The album's stored artists take the names the page gives them.
            artists.orEmpty().filterIsInstance<ArtistEntity>().forEach { stored ->
                item.artists?.firstOrNull { it.id == stored.id && it.name != stored.name }?.let { dao.update(stored.copy(name = it.name)) }
            }
            page.songs.forEachIndexed { index, song ->
                dao.insert(song.toSongEntity())
                dao.insert(SongAlbumMap(song.id, item.browseId, index))
                // A song's artists, or the album's where the song names none with an id.
                val credited = song.artists.filter { it.id != null }.ifEmpty { item.artists.orEmpty().filter { it.id != null } }
                credited.forEachIndexed { position, artist ->
                    dao.insert(ArtistEntity(artist.id!!, artist.name))
                    dao.insert(SongArtistMap(song.id, artist.id, position))
                }
            }
        }
    }
}

class AlbumQueries(val database: MusicDatabase) {
    val dao: DatabaseDao get() = database.dao

    /** Null while the album is not in the database. */
    fun albumWithSongs(albumId: String) =
        combine(dao.album(albumId), dao.albumSongs(albumId)) { album, songs -> album?.let { PlaylistValue(it, songs) } }
}

/** An album of the library with its songs (the album page's data; `playlist` is the album). */
data class PlaylistValue(val playlist: AlbumEntity, @JvmField val songs: List<SongHolder>)
