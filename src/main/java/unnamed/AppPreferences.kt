/** The settings as last read, for code that cannot suspend (thumbnail resizing reads the data saver); null until the store is first read. */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Data saver: smaller thumbnails. */
val DataSaverKey = booleanPreferencesKey("dataSaver")

object AppPreferences {
    @Volatile
    var preferences: Preferences? = null

    /** Keeps [preferences] up to date with the app's settings store. */
    fun follow(context: Context) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            context.dataStore.data.collect { preferences = it }
        }
    }
}
