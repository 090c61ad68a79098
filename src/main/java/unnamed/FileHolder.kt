package unnamed

import com.music.vivi.db.entities.PlaylistEntity

/** A playlist as the playlist screens hold it. */
data class FileHolder(@JvmField val playlist: PlaylistEntity) : LocalItem {
    /** The playlist's row, for the Java callers that read it through its getter. */
    fun getPlaylist(): PlaylistEntity = playlist

    /** The playlist's row, under the name the playlist editor reads it by. */
    val entity: PlaylistEntity get() = playlist

    /** The playlist's row, under the name the home page's playlist cards read it by. */
    @JvmField val item: PlaylistEntity = playlist

    /** The playlist's row, under the name the library mix reads it by. */
    @JvmField val file: PlaylistEntity = playlist
}

/** The playlist under the name the sync uses. */
typealias Playlist = FileHolder
