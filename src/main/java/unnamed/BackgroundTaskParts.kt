/** What BackgroundTask's cases name: the auto playlist's sync, the created playlist's steps, the service's lyrics helper, Room's table clearing. */
package unnamed

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.room.InvalidationTracker
import androidx.room.TransactionScope
import androidx.room.execSQL
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.playback.MusicService
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/** The auto playlists that a page shows ("auto_playlist/liked"); the liked songs' one syncs with the account. */
enum class AutoPlaylistType { LIKED }

/** The auto playlist page's model: the library's liked songs and their sync with the account's liked list. */
class AutoPlaylistViewModel(val database: MusicDatabase) : ViewModel() {
    val syncUtils = SyncUtils(database)
    val likedSongs = database.dao.likedSongsByNameAsc()

    /** The account's liked songs come into the library, and the library's that the account no longer likes are unliked. */
    suspend fun syncLikedSongs() = coroutineScope { SyncLikedSongsWorker(syncUtils).invoke(this) }
}

/** The auto playlist's sync (kind 1), run on the IO dispatcher by BackgroundTask kind 0. */
class AutoPlaylistSyncTask(val playlistType: AutoPlaylistType, val viewModel: AutoPlaylistViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (playlistType == AutoPlaylistType.LIKED) viewModel.syncLikedSongs()
    }
}

/** Whether the new playlist's "Sync to account" box is ticked. */
fun isChecked(state: MutableState<Boolean>): Boolean = state.value

/** The playlist made last (PlaylistUiTask kind 6); the New playlist dialog closes when it comes. */
val createdPlaylist = MutableStateFlow<PlaylistEntity?>(null)

/** Stores the new playlist (kind 0), in the database's transaction. */
class PlaylistDatabaseTask(val playlist: PlaylistEntity, val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) = database.dao.insert(playlist)
}

/** The UI step once the new playlist is stored (kind 6, on the main thread): it becomes the playlist made last. */
class PlaylistUiTask(val playlist: PlaylistEntity, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        createdPlaylist.value = playlist
    }
}

/** The app's media metadata of a song: its id and title, as the service hands the playing song on. */
typealias MediaMetadata = MediaRequest

/** Stores a song's fetched lyrics (LyricsUpsertAction of that kind). */
fun LyricsDatabaseTask(mediaMetadata: MediaMetadata, lyrics: LyricsSource, kind: Int): MusicDatabase.() -> Unit =
    { LyricsUpsertAction(mediaMetadata, lyrics, kind).invoke(this) }

/** The service's lyrics helper: the stored song's title and artists asked of the lyrics providers that are on. */
class LyricsHelper(private val database: MusicDatabase) {
    /** The first lyrics a provider has for the song (providerLyrics); fails when the song is not stored or no provider has any. */
    suspend fun getLyrics(mediaMetadata: MediaMetadata): LyricsSource {
        val song = database.dao.song(mediaMetadata.id).first() ?: throw NoSuchElementException(mediaMetadata.id)
        val stored = MediaMetadata(song.song.id, song.song.title, song.artists.joinToString { it.name }, song.song.duration,
            song.song.albumName?.let { MediaAlbum(song.song.albumId, it) })
        val found = providerLyrics(stored, lyricsProviders) ?: throw NoSuchElementException(mediaMetadata.id)
        return LyricsSource(found.providerName, found.lyrics)
    }
}

/** The service's lyrics fetch: each song that comes to play while a lyrics provider is on gets its lyrics stored once (BackgroundTask kind 4). */
suspend fun prefetchLyrics(service: MusicService) {
    combine(service.currentMediaMetadata, service.dataStore.data.map { settings -> lyricsProviders.any { settings[it.enabledKey] ?: true } }, ::Pair).collectLatest {
        try {
            withContext(Dispatchers.IO) { BackgroundTask(4, false, null, null, service).invoke(it) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e, "No lyrics fetched for ${it.first?.id}")
        }
    }
}

/** Deletes the tables' rows in one immediate transaction, deferring foreign keys when the schema has them (BackgroundTask kind 5's step). */
class TablesTransactionTask(val hasForeignKeys: Boolean, val tableNames: Array<String>) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(scope: TransactionScope<Unit>) {
        if (hasForeignKeys) scope.execSQL("PRAGMA defer_foreign_keys = TRUE")
        tableNames.forEach { scope.execSQL("DELETE FROM `$it`") }
    }
}

/** Brings the tracker's observed tables up to date on the connection in use (Room's own sync, internal to Room). */
suspend fun InvalidationTracker.sync(): Unit = suspendCoroutineUninterceptedOrReturn { RoomTrackerAccess.sync(this, it) }

/** A progress that animates to 1 (BackgroundTask kind 2): each frame's value goes to the callback, and animating holds while it runs. */
class ProgressAnimationState {
    val animatable = androidx.compose.animation.core.Animatable(0f)
    var animating = false
        private set

    fun setAnimating(value: Boolean) { animating = value }

    /** Animates the progress to 1 with the spec, from 0 when restart is set. */
    suspend fun animate(restart: Boolean, spec: androidx.compose.animation.core.AnimationSpec<Float>, callback: ProgressCallback) {
        setAnimating(true)
        BackgroundTask(2, restart, this, spec, callback).invoke(null)
    }
}

/** Hears each frame's progress of a ProgressAnimationState. */
fun interface ProgressCallback {
    fun onProgress(value: Float)
}

/** A progress animation's frame step: the frame's value to the callback. */
class ProgressFrameTask(val callback: ProgressCallback, val state: ProgressAnimationState, val kind: Int) :
    (androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>) -> Unit {
    override fun invoke(animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>) =
        callback.onProgress(animatable.value)
}

/** The index that a timed scroll goes to (BackgroundTask kind 3). */
fun interface IndexedPosition {
    fun currentIndex(): Int
}

/** The list that a timed scroll moves. */
typealias ScrollableListState = androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list to the index (BackgroundTask kind 3): over durationMillis when animate is set and the item is laid out,
 * else at once; then scrolledTo holds the index.
 */
suspend fun animateScrollToIndex(animate: Boolean, state: ScrollableListState, scrolledTo: MutableState<Any?>, index: Int, durationMillis: Int) {
    val item = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (animate && item != null) {
        state.animateScrollBy(item.offset.toFloat(), androidx.compose.animation.core.tween(durationMillis))
    } else {
        state.scrollToItem(index)
    }
    scrolledTo.value = index
}
