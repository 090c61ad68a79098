/** This device's side of the sync that UpdateCheckSuspendLambda's kinds 16 and 17 run: its changed settings to the paired device. */
package unnamed

import com.music.vivi.sync.SyncClient
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.sync.SyncSnapshot
import kotlinx.coroutines.channels.Channel

/** One change for the paired device: a setting's new value. */
data class SyncOperation(val key: String, val value: String)

/**
 * pushChange queues a setting's change (kind 17); the operations, processed in order (kind 16), go through the
 * client as this device's snapshot of the settings changed so far.
 */
class SyncOperationProcessor(val client: SyncClient) {
    val operations = Channel<SyncOperation>(Channel.UNLIMITED)
    private val settings = LinkedHashMap<String, String>()

    suspend fun pushChange(key: String, value: String) = operations.send(SyncOperation(key, value))

    fun processOperation(operation: SyncOperation) {
        settings[operation.key] = operation.value
        val snapshot = SyncSnapshot(client.deviceId, client.sessionCode, System.currentTimeMillis(), LinkedHashMap(settings), null, null)
        client.send(SyncEnvelope("sync", client.deviceId, null, null, snapshot, null, 3324))
    }
}
