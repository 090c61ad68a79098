/** The devices page's pairing session (DispatchLambda 15): its status and the run that sends the code and waits for the server's answer. */
package unnamed

import com.music.vivi.sync.SyncEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** This device's pairing by a code that another device shows: the status in [state], the run in [scope]. */
class SessionManager(val syncer: PlaylistSyncer) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val state = MutableStateFlow(PairingState(InitialStatus))
}

/** The pairing session's state (the name SessionState is the account's store in this package). */
data class PairingState(val status: SessionStatus)

sealed interface SessionStatus

/** No pairing runs: Pair starts one. */
data object InitialStatus : SessionStatus

/** The code is sent and the server's answer awaited. */
data object PendingStatus : SessionStatus

/** Kind 25: sends the code (PlaylistSyncTask variant 0), waits until the server pairs or refuses, then the session is back at InitialStatus. */
class SessionTask(private val manager: SessionManager, private val code: String, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            manager.syncer.initialize()
            val client = manager.syncer.client ?: return
            @Suppress("UNCHECKED_CAST")
            val answers = client.outgoingFlow as SharedFlow<SyncEvent>
            coroutineScope {
                // Listening starts before the code goes, so a quick answer is not missed.
                val answer = async(start = CoroutineStart.UNDISPATCHED) { answers.first { it is SyncEvent.Paired || it is SyncEvent.PairError } }
                PlaylistSyncTask(manager.syncer, code, 0).run()
                answer.await()
            }
        } finally {
            manager.state.update { it.copy(status = InitialStatus) }
        }
    }
}
