package unnamed

import android.content.Context
import com.music.innertube.YouTube
import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.SongItem
import com.music.innertube.utils.completedLibrary
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hands every tag to the holder's store on the IO dispatcher, one after another.
 */
private suspend fun syncTags(
    tags: List<String>,
    holder: TagHolder,
) {
    tags.forEach { tag ->
        withContext(Dispatchers.IO) {
            holder.store.sync(tag)
        }
    }
}


/**
 * Adds every song to the remote YouTube playlist, as long as the playlist has a browse id.
 */
private suspend fun addBrowseEntries(
    entries: Playlist,
    uniquePlaylistIds: List<Song>,
) {
    uniquePlaylistIds.forEach { entry ->
        entries.playlist.browseId?.let {
            YouTube.addToPlaylist(it, entry.song.id)
        }
    }
}

/**
 * Stores the playlist's songs, refreshes the playlist in the background and returns the song ids.
 *
 * When no songs are given, they are loaded from YouTube first.
 */
private suspend fun fetchAndPublish(
    playlist: Playlist,
    entries: List<SongItem>,
    query: MusicDatabase,
    trackId: CoroutineScope,
): List<String> {
    val sanitizedId = entries
        .ifEmpty { fetchPlaylistSongs(playlist.playlist.id) }
        .map { it.toMediaMetadata() }
    // All inserts run in one transaction.
    query.transaction {
        sanitizedId.forEach { query.insert(it) }
    }
    // The refresh is launched and not awaited, so the ids are returned before it finishes.
    trackId.launch(Dispatchers.IO) {
        refreshPlaylist(playlist)
    }
    return sanitizedId.map { it.id }
}
