/*
 * Builds one page of search results for a query by combining songs from the local library with
 * songs from an online YouTube song search. Local songs come first, then online songs the library
 * does not already hold. Each online song is also saved locally before it is added. A failed
 * online search leaves the local results in place, while any other failure yields an empty list.
 */
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.models.SongItem
import com.music.innertube.models.filterExplicit
import com.music.innertube.models.filterVideoSongs
import kotlinx.coroutines.flow.first

internal class SearchAllLambda(
    private val pageOffset: Int,
    private val pageSize: Int,
    private val resultSink: ResultSink,
    private val repository: SearchRepository,
    private val query: String,
) {
    suspend fun invoke(): Any {
        // An empty query returns an empty list at once, with no database or network access.
        if (this.query.isEmpty()) {
            return ItemListResult.of(emptyList<Any>(), repository.paramsOf(this.resultSink))
        }
        try {
            val results = ArrayList<Any>()
            // Local songs whose title, artist or album matches the query
            val songResults = repository.dao.delegate.allSongs().first().filter { song ->
                song.song.title.contains(query, ignoreCase = true) ||
                    song.artists.any { it.name.contains(query, ignoreCase = true) } ||
                    song.album?.title?.contains(query, ignoreCase = true) == true
            }
            val artistSongs = repository.dao.searchArtists(query).first().flatMap { artist ->
                repository.dao.artistSongsByCreateDateAsc(artist.artist.id).first()
            }
            val albumSongs = repository.dao.searchAlbums(query).first().flatMap { album ->
                repository.dao.albumSongs(album.album.id).first()
            }
            val playlistSongs = repository.dao.searchPlaylists(query).first().flatMap { playlist ->
                repository.dao.playlistSongs(playlist.playlist.id).first().map { it.song }
            }
            // Playlist matches come first, then album, artist and direct title matches. distinctBy
            // keeps the first copy of each id, so a song found several ways appears once, in this
            // order.
            val localSongs = (playlistSongs + (albumSongs + (artistSongs + songResults)))
                .distinctBy { it.song.id }
            localSongs.forEach { song ->
                results.add(repository.localSongToItem(song, "search/$query"))
            }
            // This inner try means a failed online search is only logged, and the local results
            // are still returned.
            try {
                // getOrNull turns a failed search into null, which becomes an empty list. An
                // online song is dropped if a local song has its id, or has its title (ignoring
                // case) and shares an artist name with it.
                val onlineSongs = YouTube.search(query, YouTube.SearchFilter.FILTER_SONG).getOrNull()
                    ?.items
                    ?.filterIsInstance<SongItem>()
                    ?.filterExplicit(repository.context.dataStore.get(HideExplicitKey, false))
                    ?.filterVideoSongs(repository.context.dataStore.get(HideVideoSongsKey, false))
                    ?.filter { item ->
                        // Skip online songs that already exist locally (same id, or same title and a shared artist)
                        localSongs.none { local ->
                            local.song.id == item.id ||
                                (local.song.title.equals(item.title, ignoreCase = true) &&
                                    local.artists.any { artist ->
                                        item.artists.any { it.name.equals(artist.name, ignoreCase = true) }
                                    })
                        }
                    }
                    ?: emptyList()
                onlineSongs.forEach { item ->
                    try {
                        // If saving fails, the song is still added to the results.
                        repository.dao.query { insert(item) }
                    } catch (e: Exception) {
                        // storing the online song locally is best effort
                    }
                    results.add(repository.onlineSongToItem(item, "search/$query"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Pagination runs over the combined list, so local songs fill the earliest pages.
            return ItemListResult.of(
                repository.paginate(results, pageOffset, pageSize),
                repository.paramsOf(resultSink)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while reading local data gives an empty page, not an error.
            return ItemListResult.of(emptyList<Any>(), repository.paramsOf(resultSink))
        }
    }
}
