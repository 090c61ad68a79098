/** The media library's search (SearchAllLambda's repository): the database, the settings, the songs as media items, and paging. */
package unnamed

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import com.music.innertube.models.SongItem
import com.music.vivi.db.DatabaseDao
import kotlinx.coroutines.flow.map

class SearchRepository(val context: Context, val dao: MusicDatabase) {
    fun paramsOf(sink: ResultSink): LibraryParams? = sink.params

    /** A library song as a playable, not browsable, media item; path names the search that found it. */
    fun localSongToItem(song: SongHolder, path: String): MediaItem = playable(MediaItemMapper.toMediaItem(song))

    fun onlineSongToItem(item: SongItem, path: String): MediaItem = playable(MediaItemMapper.toMediaItem(item))

    private fun playable(item: MediaItem) =
        item.buildUpon().setMediaMetadata(item.mediaMetadata.buildUpon().setIsBrowsable(false).setIsPlayable(true).build()).build()

    /** The page'th page of pageSize items. */
    fun paginate(items: List<Any>, page: Int, pageSize: Int): List<Any> = items.drop(page * pageSize).take(pageSize)
}

/** The search request that the result answers: its library params. */
class ResultSink(val params: LibraryParams?)

/** A media library result holding a list of media items. */
object ItemListResult {
    fun of(items: List<Any>, params: LibraryParams?): LibraryResult<*> = LibraryResult.ofItemList(items.map { it as MediaItem }, params)
}

val HideExplicitKey = HIDE_EXPLICIT
val HideVideoSongsKey = HIDE_VIDEO_SONGS

/** The DAO, under the name the search reads all songs from. */
val MusicDatabase.delegate: DatabaseDao get() = dao

fun MusicDatabase.searchArtists(query: String) = dao.searchArtists(query).map { it.map(::ArtistHolder) }

fun MusicDatabase.artistSongsByCreateDateAsc(artistId: String) = dao.artistSongsByCreateDateAsc(artistId)

fun MusicDatabase.searchAlbums(query: String) = dao.searchAlbums(query).map { it.map { album -> AlbumHolder(album, emptyList()) } }

fun MusicDatabase.albumSongs(albumId: String) = dao.albumSongs(albumId)

fun MusicDatabase.searchPlaylists(query: String) = dao.searchPlaylists(query).map { it.map(::FileHolder) }

fun MusicDatabase.playlistSongs(playlistId: String) = dao.playlistSongs(playlistId)
