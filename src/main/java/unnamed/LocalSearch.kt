/** The search page's library search: the library's songs, albums, artists and playlists whose names hold the query (LocalSearchResult). */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** Each kind of item under its filter; a filter other than ALL keeps its own kind alone. */
fun MusicDatabase.localSearch(query: String, filter: SearchFilter): Flow<LocalSearchResult> =
    combine(
        dao.allSongs().map { songs -> songs.filter { it.song.title.contains(query, ignoreCase = true) } },
        searchAlbums(query),
        searchArtists(query),
        searchPlaylists(query),
    ) { songs, albums, artists, playlists ->
        val found = mapOf(SearchFilter.SONG to songs, SearchFilter.ALBUM to albums, SearchFilter.ARTIST to artists, SearchFilter.PLAYLIST to playlists)
        LocalSearchResult(query, filter, found.filterKeys { filter == SearchFilter.ALL || it == filter })
    }

/** The name a library item shows. */
fun libraryTitle(item: Any?): String = when (item) {
    is SongHolder -> item.song.title
    is AlbumHolder -> item.album.title
    is ArtistHolder -> item.artist.name
    is FileHolder -> item.playlist.name
    else -> item.toString()
}
