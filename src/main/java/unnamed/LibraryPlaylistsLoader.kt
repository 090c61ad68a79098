/*
 * Each function sends one suspend request for a fixed library or playlist id and passes the result
 * through completedPlaylist. The exception is libraryLm, which requests playlist "LM" and finishes
 * with completedLibrary.
 */
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.utils.completedLibrary
import com.music.innertube.utils.completedPlaylist

object LibraryPlaylistsLoader {
    suspend fun throwsOnResume() {
        throw NullPointerException()
    }

    suspend fun corpusArtists() =
        YouTube.library("FEmusic_library_corpus_artists").completedPlaylist()

    suspend fun likedVideos() =
        YouTube.library("FEmusic_liked_videos").completedPlaylist()

    suspend fun likedAlbums() =
        YouTube.library("FEmusic_liked_albums").completedPlaylist()

    suspend fun libraryLm() =
        YouTube.playlist("LM").completedLibrary()

    suspend fun likedPlaylists() =
        YouTube.library("FEmusic_liked_playlists").completedPlaylist()
}
