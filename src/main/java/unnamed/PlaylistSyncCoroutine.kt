package unnamed

import android.content.Context
import com.music.innertube.YouTube
import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.SongItem
import com.music.innertube.utils.completedLibrary
import com.music.spotify.models.SpotifyTrack
import com.music.vivi.App
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Loads all tracks of a Spotify playlist page by page and converts them to local songs.
 */
private suspend fun loadSpotifyTracks(
    service: SpotifyRepository,
    playlistId: String,
): List<Song> {
    val items = mutableListOf<SpotifyTrack>()
    var offset = 0
    val limit = 100

    val initialResponse = service.request {
        playlistTracks(playlistId, limit, offset)
    }

    var response = initialResponse
    while (true) {
        items.addAll(
            response.items.mapNotNull { it.track },
        )
        // Stops once the next offset would reach the reported total. With a total of 250 and a
        // limit of 100, pages start at 0, 100 and 200, so three requests are made. A total of 0
        // still costs the first request.
        if (offset + limit >= response.total) break
        offset += limit
        response = service.request {
            playlistTracks(playlistId, limit, offset)
        }
    }

    return items.map { track ->
        val entity =
            SongEntity(
                "",
                track.name,
                track.durationMs / 1000,
                thumbnailUrl(track),
            )
        Song(
            entity,
            track.artists.map {
                ArtistEntity(
                    "",
                    it.name,
                )
            },
        )
    }
}

/** A track's cover: the first picture of its album. */
internal fun thumbnailUrl(track: SpotifyTrack): String? = track.album?.images?.firstOrNull()?.url

/** The import's block for one Spotify playlist: its tracks as local songs, page by page (loadSpotifyTracks). */
class PlaylistSyncCoroutine(val viewModel: ImportViewModel, val playlistId: String, continuation: Any?) : suspend (CoroutineScope) -> List<Song> {
    override suspend fun invoke(scope: CoroutineScope): List<Song> = loadSpotifyTracks(SpotifyRepository, playlistId)
}

/**
 * Asks one provider for the song's lyrics and sends usable results to the channel.
 */
private suspend fun resolveLyrics(
    provider: LyricsProvider,
    song: MediaMetadata,
    channel: SendChannel<LyricsResult>,
    index: Int,
) {
    // Errors from the provider or the channel are only printed, so one provider failing sends
    // nothing and does not stop the caller.
    try {
        provider.getLyrics(
            song.id,
            song.title,
            song.artists.joinToString { it.name },
            song.duration,
            song.album?.title,
        ).onSuccess { lyrics ->
            if (!lyrics.isBlank() && lyrics != "LYRICS_NOT_FOUND") {
                channel.send(
                    LyricsResult(
                        index,
                        provider.name,
                        lyrics,
                    ),
                )
            }
        }.onFailure {
            it.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The lyrics of the first provider, in list order, that has some for the song: each provider that is on is asked in turn (resolveLyrics). */
internal suspend fun providerLyrics(song: MediaMetadata, providers: List<LyricsProvider>): LyricsResult? {
    val channel = Channel<LyricsResult>(Channel.UNLIMITED)
    providers.forEachIndexed { index, provider -> if (provider.isEnabled(App.context)) resolveLyrics(provider, song, channel, index) }
    channel.close()
    return channel.receiveCatching().getOrNull()
}

/**
 * Syncs every playlist item in parallel on the IO dispatcher and waits until all of them are done.
 */
private suspend fun fetchTrackItems(
    scope: CoroutineScope,
    entries: List<PlaylistItem>,
    out: List<Any>,
) {
    // All jobs are launched before any is joined, so the syncs run concurrently.
    entries
        .map { entry ->
            scope.launch(Dispatchers.IO) {
                syncPlaylist(entry, out)
            }
        }
        .forEach { it.join() }
}

/**
 * Stores the playlist's songs in the database and links them to the local playlist.
 *
 * When no songs are given, they are loaded from YouTube first.
 */
private suspend fun syncPlaylistSongs(
    dbPlaylist: MusicDatabase,
    playlist: PlaylistItem,
    entries: List<SongItem>,
    playlistId: PlaylistEntity,
) {
    val songs = entries
        .ifEmpty { fetchPlaylistSongs(playlist.id).orEmpty() }
    songs.forEach { song ->
        dbPlaylist.insert(song)
    }
    savePlaylistMaps(dbPlaylist, playlistId, songs)
}


/**
 * Fetches a playlist from YouTube and returns its songs, or null when the fetch fails.
 */
private suspend fun fetchPlaylistSongs(playlistId: String): List<SongItem>? = YouTube.playlist(playlistId).completedLibrary().getOrNull()?.songs


/**
 * Links the given songs to the playlist in the order of the list.
 */
private fun savePlaylistMaps(
    database: MusicDatabase,
    playlistId: PlaylistEntity,
    ordered: List<SongItem>,
) {
    ordered
        .mapIndexed { position, song ->
            PlaylistSongMap(
                playlistId = playlistId.id,
                songId = song.id,
                position = position,
                setVideoId = song.setVideoId,
            )
        }
        .forEach { map ->
            database.insert(map)
        }
}

/**
 * One account playlist into the library: the library playlist linked to it (one of the library's playlists in out) or a new one
 * takes its name and, in place of its old songs, the account playlist's songs in their order (syncPlaylistSongs).
 */
private suspend fun syncPlaylist(entry: PlaylistItem, out: List<Any>) {
    val database = (App.context.applicationContext as App).database
    val linked = out.filterIsInstance<PlaylistEntity>().firstOrNull { it.browseId == entry.id }
    val playlist = linked?.copy(name = entry.title) ?: PlaylistEntity(name = entry.title, browseId = entry.id)
    if (linked != null) database.update(playlist) else database.dao.insert(playlist)
    val songs = fetchPlaylistSongs(entry.id) ?: return
    database.clearPlaylist(playlist.id)
    syncPlaylistSongs(database, entry, songs, playlist)
}

/** The account page's Sync from account: each of the account's library playlists into the library, all at once (fetchTrackItems). */
class AccountPlaylistsSync(val database: MusicDatabase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remote = LibraryPlaylistsLoader.likedPlaylists().getOrThrow().items.filterIsInstance<PlaylistItem>()
        val library = database.dao.searchPlaylists("").first()
        coroutineScope { fetchTrackItems(this, remote, library) }
    }
}

/**
 * Reports the artwork colours for gradient backgrounds; any other style gets an empty list.
 */
private suspend fun runTransform(
    context: Context,
    thumbnailMode: PlayerBackgroundStyle,
    song: MediaMetadata?,
    onColors: (List<Any>) -> Unit,
    size: Int,
) {
    // For a gradient style with no song or no thumbnail URL, onColors is never called.
    if (thumbnailMode != PlayerBackgroundStyle.GRADIENT && thumbnailMode != PlayerBackgroundStyle.GLOW_ANIMATED) {
        onColors(emptyList())
    } else if (song?.thumbnailUrl != null) {
        // onColors is called on the IO dispatcher, not the caller's context.
        withContext(Dispatchers.IO) {
            onColors(artworkColors(context, song.thumbnailUrl, thumbnailMode, size))
        }
    }
}

/** The player page's background colours for the playing song (runTransform, the artwork read at 512 px). */
internal suspend fun playerBackgroundColors(context: Context, style: PlayerBackgroundStyle, song: MediaMetadata?, onColors: (List<Any>) -> Unit) =
    runTransform(context, style, song, onColors, 512)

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
        .ifEmpty { fetchPlaylistSongs(playlist.playlist.id).orEmpty() }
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

/** The holder of the tags' store (syncTags): each tag is handed to the store's sync. */
class TagHolder(val store: TagStore)

/** Where syncTags hands a tag. */
fun interface TagStore {
    fun sync(tag: String)
}

/** Picked songs onto a library playlist's account copy (addBrowseEntries): the song menu's add to playlist calls it. */
internal suspend fun addToAccountPlaylist(playlist: Playlist, songs: List<Song>) = addBrowseEntries(playlist, songs)

/** fetchAndPublish's background step: a library playlist linked to an account playlist takes the account's songs again, in their order. */
private suspend fun refreshPlaylist(playlist: Playlist) {
    val browseId = playlist.playlist.browseId ?: return
    val database = (App.context.applicationContext as App).database
    val songs = fetchPlaylistSongs(browseId) ?: return
    database.clearPlaylist(playlist.playlist.id)
    songs.forEach { database.insert(it) }
    savePlaylistMaps(database, playlist.playlist, songs)
}
