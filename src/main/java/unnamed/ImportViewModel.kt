/** The Spotify import as importPlaylists reads it: the import screen's view model, its states and the blocks that fetch, match and store. */
package unnamed

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.music.innertube.YouTube
import com.music.innertube.models.SongItem
import androidx.lifecycle.viewModelScope
import com.music.spotify.SpotifyApi
import com.music.spotify.SpotifyAuth
import com.music.spotify.models.SpotifyInternalToken
import com.music.spotify.models.SpotifyUser
import com.music.vivi.viewmodels.SpotifySession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.music.spotify.models.SpotifyPlaylist
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/** The import screen's view model: the account's Spotify playlists, the import's progress, the database the import writes to, and the settings store that keeps the login (null: not kept). */
class ImportViewModel(val resources: Resources, val launcher: MusicDatabase, val store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>? = null) : ViewModel() {
    /** The running import's progress; null when none is shown. */
    val uiState = MutableStateFlow<ImportUiState?>(null)

    /** The account's playlists the screen lists, and the last error. */
    val playlistsState = MutableStateFlow(PlaylistsState())

    /** The Spotify login's state, which SuspendTask2 kind 20 sets on a login. */
    val state = MutableStateFlow(SpotifyState())

    /** The scope the login hands the new session to (CoroutineTask kind 21). */
    val scope: CoroutineScope get() = viewModelScope

    /** The running import (DispatchLambda 26 cancels it before starting the next). */
    var importJob: Job? = null

    /** Logs in with the web player's cookies sp_dc and sp_key (ImportCoroutine kind 27), as the login dialog's submit does. */
    fun login(spDc: String, spKey: String) = viewModelScope.launch(block = ImportCoroutine(this, spDc, spKey, null, 27))
}

/** The login the import page's dialog starts (ComposableLambda2 branch 4): SuspendTask2 kind 20 logs in; a failed login is kept as the state's error. */
class ImportCoroutine(val viewModel: ImportViewModel, val spDc: String, val spKey: String, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            (SuspendTask2(spDc, spKey, viewModel, null, 20) as suspend CoroutineScope.() -> Any?).invoke(scope)
        } catch (e: Exception) {
            viewModel.state.update { it.copy(error = e.message ?: "Login failed") }
        }
    }
}

/** The import screen's view model is the Spotify login's manager: SuspendTask2 kind 20 logs in for it. */
typealias SpotifyLoginManager = ImportViewModel

/** The Spotify login as the import screen shows it: signed in, the account's name and picture, the last error, and whether a login runs. */
data class SpotifyState(
    val isLoggedIn: Boolean = false,
    val displayName: String = "",
    val profileImageUrl: String? = null,
    val error: String? = null,
    val isLoading: Boolean = false,
) {
    companion object {
        /**
         * The state's copy with Kotlin's copy\$default mask, as the login's frame calls it: a set bit keeps the current
         * value (bit 0 isLoggedIn, 1 displayName, 2 profileImageUrl, 3 error, 5 isLoading). Arguments 4 and 6 are
         * fields the first commit does not show (the login's mask always keeps them), so they are not stored.
         */
        fun copyDefault(current: SpotifyState, isLoggedIn: Boolean, displayName: String?, profileImageUrl: String?, error: String?, unused4: Int, isLoading: Boolean, unused6: Any?, mask: Int) = SpotifyState(
            if (mask and 1 != 0) current.isLoggedIn else isLoggedIn,
            if (mask and 2 != 0) current.displayName else displayName ?: "",
            if (mask and 4 != 0) current.profileImageUrl else profileImageUrl,
            if (mask and 8 != 0) current.error else error,
            if (mask and 32 != 0) current.isLoading else isLoading,
        )
    }
}

/**
 * The login's step on the login manager's scope, with the new session (SuspendTask2 kind 20 runs it before the state
 * shows the login): the session is kept, and the account's playlists, page by page, go into playlistsState for the import screen to list.
 */
class CoroutineTask(val manager: SpotifyLoginManager, val session: SpotifySession, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.store?.let { keepSpotifySession(it, session) }
        val playlists = SpotifyRepository.allPages({ userPlaylists(50, it) }, { it.items }, { it.total })
        manager.playlistsState.update { it.copy(playlists = playlists, error = null) }
    }
}

/** The import DispatchLambda 26 launches: the chosen playlists ("liked_songs" for the liked songs) into the library. */
class ImportTask(val viewModel: ImportViewModel, val playlistIds: List<String>, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.importPlaylists(viewModel, playlistIds)
}

/** SpotifyAuth's and SpotifyApi's calls as a merged suspend block's step makes them, with its own continuation: the call's Result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun SpotifyAuth.fetchInternalToken(spDc: String?, spKey: String?, continuation: Continuation<*>): Any? =
    suspend { fetchInternalToken(spDc, spKey) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<SpotifyInternalToken>>)

@Suppress("UNCHECKED_CAST")
fun SpotifyApi.currentUser(continuation: Continuation<*>): Any? =
    suspend { currentUser() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<SpotifyUser>>)

data class PlaylistsState(val playlists: List<SpotifyPlaylist> = emptyList(), val error: String? = null)

/** The playlist being imported, how many of its tracks are done, and whether the whole import has finished (isLoading). */
data class ImportUiState(val title: String, val current: Int, val total: Int, val progress: Float, val isLoading: Boolean)

/** A Spotify playlist on its way into the library: its name, the library playlist's id, its cover and its tracks. */
data class ImportedPlaylist(val name: String, val id: String, val thumbnailUrl: String?, val tracks: List<Song>) {
    val title: String get() = name
}

/** A Spotify playlist's cover: its first picture. */
object PlaylistIdResolver {
    fun resolve(playlist: SpotifyPlaylist): String? = playlist.images?.firstOrNull()?.url
}

/** Spotify's Web API as the import calls it: a call's result, or its failure thrown. */
object SpotifyRepository {
    suspend fun <T> request(call: suspend SpotifyApi.() -> Result<T>): T = SpotifyApi.call().getOrThrow()

    /** Every item of a Web API list, asked 50 at a time from offset 0 until its total is reached. */
    suspend fun <P, T> allPages(page: suspend SpotifyApi.(offset: Int) -> Result<P>, items: (P) -> List<T>, total: (P) -> Int): List<T> {
        val all = mutableListOf<T>()
        var offset = 0
        do {
            val next = request { page(offset) }
            all += items(next)
            offset += 50
        } while (offset < total(next))
        return all
    }
}

/** The import's block for the liked songs: the account's saved tracks, page by page, as local songs. */
class SongHolderFetch(val viewModel: ImportViewModel, continuation: Any?) : suspend (CoroutineScope) -> List<Song> {
    override suspend fun invoke(scope: CoroutineScope): List<Song> {
        val tracks = SpotifyRepository.allPages({ savedTracks(50, it) }, { page -> page.items.mapNotNull { it.track } }, { it.total })
        return tracks.map { track -> Song(SongEntity("", track.name, track.durationMs / 1000, thumbnailUrl(track)), track.artists.map { ArtistEntity("", it.name) }) }
    }
}

/** One track of an import: under the semaphore, the music API's first song for its title and artists (null when none), then the progress moves on. */
class TrackImportBlock(
    val semaphore: Semaphore,
    val song: Song,
    val completedCount: AtomicInteger,
    val viewModel: ImportViewModel,
    val imported: ImportedPlaylist,
    val totalTracks: Int,
    continuation: Any?,
) : suspend (CoroutineScope) -> SongItem? {
    override suspend fun invoke(scope: CoroutineScope): SongItem? = semaphore.withPermit {
        val query = "${song.song.title} ${song.artists.joinToString(" ") { it.name }}"
        val match = YouTube.search(query, YouTube.SearchFilter.FILTER_SONG).getOrNull()?.items?.filterIsInstance<SongItem>()?.firstOrNull()
        val done = completedCount.incrementAndGet()
        viewModel.uiState.update { ImportUiState(imported.title, done, totalTracks, done.toFloat() / totalTracks, false) }
        match
    }
}

/**
 * Stores an imported playlist with no songs (kind 11, run on the database): the row is added, or updated keeping its bookmark,
 * and its songs cleared. A playlist with matched songs is UpdateCheckSuspendLambda kind 12's.
 */
class AddPlaylistToPlaylist(val playlist: ImportedPlaylist, val songs: List<SongItem>?, val kind: Int) : suspend (MusicDatabase) -> Any? {
    override suspend fun invoke(database: MusicDatabase): Any? {
        // The row is added or updated and its songs cleared (MusicActionCoroutine kind 11).
        MusicActionCoroutine(playlist, 11).invoke(database)
        return Unit
    }
}
