/** This device's sync side, one for the app (RootComponent): initialize() makes its SyncClient from the `sync.base` setting and its SyncOperationProcessor; the settings store as a CachedDataSource. */
package unnamed

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.music.vivi.listentogether.ListenTogetherClient
import com.music.vivi.sync.SyncClient
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PlaylistSyncer(val context: Context) {
    /** The client once made (the service follows it for a paired device's playback). */
    val clientState = MutableStateFlow<SyncClient?>(null)
    var client by clientState::value
    val deviceId = UUID.randomUUID().toString()

    /** Makes the client once; with no server set it stays null. */
    fun initialize() {
        if (client != null) return
        val base = System.getProperty(ListenTogetherClient.SETTING) ?: return
        val client = SyncClient("$base/sync", deviceId, Build.MODEL).also { this.client = it }
        // The settings' changes from now on go to the paired device, one operation each (SyncOperationProcessor).
        val processor = SyncOperationProcessor(client)
        client.scope.launch { UpdateCheckSuspendLambda(processor, 16).invoke(this) }
        client.scope.launch {
            var before: Map<Preferences.Key<*>, Any>? = null
            context.dataStore.data.collect { settings ->
                val now = settings.asMap()
                before?.let { old -> now.forEach { (key, value) -> if (value is String && old[key] != value) UpdateCheckSuspendLambda(processor, key.name, value, 17).invoke(this) } }
                before = now
            }
        }
    }
}

/** The app's settings store, whose transactions edit its preferences. */
class SettingsDataSource(val store: DataStore<Preferences>) : CachedDataSource {
    override fun getData(): Flow<*> = store.data

    @Suppress("UNCHECKED_CAST")
    override suspend fun runTransaction(block: Function2<Any?, Any?, Any?>): Any? =
        store.edit(block as suspend (MutablePreferences) -> Unit)
}

fun getCachedDataSource(context: Context): CachedDataSource = SettingsDataSource(context.dataStore)
