/** The sync client's coroutines: events to the app, the ping loop and the reconnect after an unplanned close. */
package unnamed

import com.music.vivi.sync.SyncClient
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.sync.SyncEvent
import com.music.vivi.sync.SyncSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
private suspend fun SyncClient.emit(event: SyncEvent) = (outgoing as MutableSharedFlow<SyncEvent>).emit(event)

/** kind 0: the peer has no snapshot; 1: the connection was lost; 2: ping loop while connected; 3: reconnect with backoff. */
class SyncClientCoroutine(val client: SyncClient, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> client.emit(SyncEvent.NoSnapshot)
            1 -> client.emit(SyncEvent.Disconnected)
            2 -> while (true) {
                SyncClient.sendPing(client)
                delay(PING_INTERVAL_MS)
            }
            else -> {
                // 1 s, 2 s, 4 s ... up to 30 s between tries.
                delay(minOf(30_000L, 1_000L shl minOf(client.reconnectAttempts, 5)))
                client.reconnectAttempts++
                client.connect()
            }
        }
    }

    companion object {
        const val PING_INTERVAL_MS = 10_000L
    }
}

/** kind 0: the server's pairing code; 1: its pairing error. */
class PairMessageCoroutine(val client: SyncClient, val text: String, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.emit(if (kind == 0) SyncEvent.PairCode(text) else SyncEvent.PairError(text))
    }
}

/** The pair is made: the peer's id and name (MusicActionCoroutine's kind 14, the client its receiver and the envelope its capture). */
class ConnectionCoroutine(val client: SyncClient, val envelope: SyncEnvelope, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MusicActionCoroutine(client, envelope, kind).invoke(null)
    }
}

/** A peer's snapshot: UpdateCheckSuspendLambda's kind 15 (the client, the envelope, the snapshot). */
class SyncSnapshotCoroutine(val client: SyncClient, val envelope: SyncEnvelope, val snapshot: SyncSnapshot, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateCheckSuspendLambda(client, envelope, snapshot, kind).invoke(scope)
    }
}
