/*
 * Runs one of two suspend jobs, chosen by which constructor built the object. The first job
 * creates a new YouTube playlist with retries, stores its browseId locally, then adds each local
 * song with progress updates and hands the added count to MultiCaseSuspendLambda. The second job
 * pulls the remote liked list into the local database and reports through SyncUtils.syncState,
 * moving it to Syncing and then to Completed or Error. The upload path writes its Compose state
 * inside withContext(Dispatchers.Main).
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import timber.log.Timber
import com.music.innertube.YouTube
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

/**
 * Coroutine block with two modes: uploading a local playlist and its songs to
 * YouTube Music, or syncing the liked songs from YouTube Music into the local database.
 */
class SyncLikedSongsWorker private constructor(
    private val mode: Int,
    private val target: Any,
    private val playlist: Playlist?,
    private val database: MusicDatabase?,
    private val songs: MutableState<List<Song>>?,
    private val progress: MutableState<Int>?,
    private val syncDone: MutableState<Boolean>?,
    private val syncFailed: MutableState<Boolean>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Selects mode 0, the upload path; the nullable fields filled here are later dereferenced with
     * !! in that path, and target holds the Context.
     */
    constructor(
        playlist: Playlist,
        database: MusicDatabase,
        songs: MutableState<List<Song>>,
        progress: MutableState<Int>,
        context: Context,
        syncDone: MutableState<Boolean>,
        syncFailed: MutableState<Boolean>
    ) : this(0, context, playlist, database, songs, progress, syncDone, syncFailed)

    /**
     * Selects mode 1, the liked-song pull; the other fields stay null because that path only reads
     * the SyncUtils held in target.
     */
    constructor(syncUtils: SyncUtils) : this(1, syncUtils, null, null, null, null, null, null)

    /**
     * Any mode other than 0 takes the liked-song path, and target is cast to match, so mode and
     * target must be set together as the two constructors do.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val context = target as Context
                val playlist = this.playlist!!
                val database = this.database!!
                val songs = this.songs!!
                try {
                    var browseId: String? = null
                    val maxAttempts = 3
                    var attempt = 0
                    // Retry the playlist creation, waiting a second after each failure
                    while (attempt < maxAttempts) {
                        try {
                            // If the call throws twice and then succeeds, the loop waits one
                            // second after each failure; a throw on the third attempt is rethrown
                            // to the outer catch.
                            browseId = YouTube.createPlaylist(playlist.playlist.name)
                            // A null result also uses up one of the three attempts.
                            if (browseId != null) break
                            attempt++
                            if (attempt < maxAttempts) delay(1000L)
                        } catch (e: Exception) {
                            attempt++
                            if (attempt < maxAttempts) {
                                delay(1000L)
                            } else {
                                throw e
                            }
                        }
                    }
                    // After three null results the job ends here, with neither syncDone nor
                    // syncFailed set.
                    if (browseId == null) return

                    // The new browseId is saved locally before any song is added.
                    database.query {
                        update(playlist.playlist.copy(browseId = browseId))
                    }

                    var addedCount = 0
                    val progress = this.progress!!
                    // Only a successful add increments addedCount; a failed add is logged and the
                    // loop continues, so addedCount can end below the list size.
                    songs.value.forEachIndexed { index, song ->
                        YouTube.addToPlaylist(browseId, song.song.id)
                            .onSuccess { addedCount++ }
                            .onFailure { it.printStackTrace() }
                        withContext(Dispatchers.Main) {
                            // Progress holds the zero-based index, so a five-song list finishes
                            // with progress 4, not 5.
                            progress.value = index
                        }
                        // Each song is followed by a 200 ms pause, so adding five songs takes at
                        // least one second.
                        delay(200L)
                    }

                    // Runs MultiCaseSuspendLambda with case 14 on the main thread, passing the
                    // added count in an IntRef along with the context, the song list and syncDone.
                    withContext(Dispatchers.Main) {
                        (MultiCaseSuspendLambda(Ref.IntRef().apply { element = addedCount }, context, songs, syncDone, null, 14) as suspend CoroutineScope.() -> Unit)(this)
                    }
                } catch (e: Exception) {
                    // Exceptions from playlist creation, the local update or the add loop all end
                    // up here, where the message is shown and syncFailed is set on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                        syncFailed!!.value = true
                    }
                }
            }

            else -> {
                val syncUtils = target as SyncUtils
                val syncState = syncUtils.syncState
                // When the user is not logged in, the job returns before syncState is touched, so
                // the previous status stays.
                if (!syncUtils.isLoggedIn()) {
                    Timber.i("Skipping syncLikedSongs - user not logged in")
                    return
                }
                syncState.value = syncState.value.copy(
                    status = SyncStatus.Syncing,
                    currentOperation = "Syncing liked songs"
                )

                // Two results are nested here: the outer one comes from retryWithDelay and the
                // inner one from the playlist call. Errors while applying the page are caught in
                // the try block. Each of the three failure routes writes an Error status, using a
                // fallback text when the exception has no message.
                syncUtils.retryWithDelay(3, 1000L) { YouTube.playlist("LM") }
                    .onSuccess { pageResult ->
                        pageResult.onSuccess { page ->
                            try {
                                val remoteSongs = page.songs
                                val remoteIds = remoteSongs.map { it.id }.toSet()
                                // first() takes a single snapshot of the locally liked songs, so
                                // only songs liked at that moment can be unliked.
                                val localSongs = syncUtils.database.dao.likedSongsByNameAsc().first()

                                // Unlike local songs that are no longer liked remotely
                                localSongs.filter { it.song.id !in remoteIds }.forEach { song ->
                                    try {
                                        // A failed update is logged and skipped, so one bad row
                                        // does not stop the rest.
                                        syncUtils.database.update(song.song.localToggleLike())
                                        delay(10L)
                                    } catch (e: Exception) {
                                        Timber.e(e, "Failed to update song: " + song.song.id)
                                    }
                                }

                                // Earlier entries of the remote list get later like dates
                                val now = LocalDateTime.now()
                                remoteSongs.forEachIndexed { index, songItem ->
                                    try {
                                        val dbSong = syncUtils.database.dao.song(songItem.id).firstOrNull()
                                        // With three remote songs, index 0 gets now, index 1 gets
                                        // now minus 1 s and index 2 gets now minus 2 s, so sorting
                                        // by likedDate descending gives the remote order.
                                        val likedDate = now.minusSeconds(index.toLong())
                                        val isVideoSong = songItem.isVideoSong
                                        // The lookup runs before the transaction. A missing song
                                        // is inserted with the computed likedDate and its video
                                        // flag. An existing song gets liked set and its likedDate
                                        // overwritten, even if it was already liked.
                                        syncUtils.database.transaction {
                                            if (dbSong == null) {
                                                insert(songItem, likedDate, isVideoSong)
                                            } else {
                                                update(dbSong.song.copy(liked = true, likedDate = likedDate))
                                            }
                                        }
                                        delay(10L)
                                    } catch (e: Exception) {
                                        Timber.e(e, "Failed to process song: " + songItem.id)
                                    }
                                }

                                val state = syncUtils.syncState
                                // Completed is set even when some songs failed, because those
                                // errors were caught one song at a time.
                                state.value = state.value.copy(status = SyncStatus.Completed)
                                Timber.d("Synced " + remoteSongs.size + " liked songs")
                            } catch (e: Exception) {
                                Timber.e(e, "Error processing liked songs")
                                val state = syncUtils.syncState
                                state.value = state.value.copy(
                                    status = SyncStatus.Error(e.message ?: "Unknown error")
                                )
                            }
                        }.onFailure { e ->
                            Timber.e(e, "Failed to fetch liked songs from YouTube")
                            val state = syncUtils.syncState
                            state.value = state.value.copy(
                                status = SyncStatus.Error(e.message ?: "Unknown error")
                            )
                        }
                    }.onFailure { e ->
                        Timber.e(e, "Failed to sync liked songs after retries")
                        syncState.value = syncState.value.copy(
                            status = SyncStatus.Error(e.message ?: "Unknown error")
                        )
                    }
            }
        }
    }
}
