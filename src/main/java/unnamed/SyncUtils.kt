/** The account sync's shared state: its database, its status, whether the user is signed in, and retries. */
package unnamed

import com.music.innertube.YouTube
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class SyncUtils(val database: MusicDatabase) {
    val syncState = MutableStateFlow(SyncState())

    /** The scope the account syncs run in, past the page that started them (ActionSuspendLambda 3). */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Signed in when the stored cookie carries the SAPISID that requests are signed with. */
    fun isLoggedIn() = YouTube.cookie?.contains("SAPISID") == true

    /** Likes or unlikes the song on the account, as the song is now stored (SuspendAction 1), when signed in. */
    fun syncSong(song: SongEntity) {
        if (isLoggedIn()) CoroutineScope(Dispatchers.IO).launch { runCatching { SuspendAction(1, song).run() } }
    }

    /** Runs block up to times times, waiting delayMillis after each failure; fails with the last error. */
    suspend fun <T> retryWithDelay(times: Int, delayMillis: Long, block: suspend () -> T): Result<T> {
        var last: Throwable? = null
        repeat(times) { attempt ->
            try {
                return Result.success(block())
            } catch (e: Exception) {
                last = e
                if (attempt < times - 1) delay(delayMillis)
            }
        }
        return Result.failure(last!!)
    }
}

data class SyncState(val status: SyncStatus = SyncStatus.Idle, val currentOperation: String = "")

sealed interface SyncStatus {
    data object Idle : SyncStatus
    data object Syncing : SyncStatus
    data object Completed : SyncStatus
    data class Error(val message: String) : SyncStatus
}
