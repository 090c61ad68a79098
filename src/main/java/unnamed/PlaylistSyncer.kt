/** This device's sync side: initialize() makes its SyncClient from the `sync.base` setting; the settings store as a CachedDataSource. */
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

class PlaylistSyncer(val context: Context) {
    var client: SyncClient? = null
    val deviceId = UUID.randomUUID().toString()

    /** Makes the client once; with no server set it stays null. */
    fun initialize() {
        if (client != null) return
        val base = System.getProperty(ListenTogetherClient.SETTING) ?: return
        client = SyncClient("$base/sync", deviceId, Build.MODEL)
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
