/** The settings store as Java callers read it: a setting or null, or a setting with a default. */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object DataStoreUtils {
    @JvmStatic
    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

    @JvmStatic
    fun <T> get(store: DataStore<Preferences>, key: Preferences.Key<T>): T? = runBlocking(Dispatchers.IO) { store.data.first()[key] }

    @JvmStatic
    fun <T> getOrDefault(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T = store.get(key, defaultValue)
}
