/** The settings as last read, for code that cannot suspend (thumbnail resizing reads the data saver); null until the store is first read. */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import com.music.vivi.App

/** Data saver: smaller thumbnails. */
val DataSaverKey = booleanPreferencesKey("dataSaver")

object AppPreferences {
    @Volatile
    var preferences: Preferences? = null

    /** Keeps [preferences] up to date with the app's settings store (the first commit's MusicActionCoroutine kind 19, retried when a read fails). */
    fun follow(context: Context) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            MusicActionCoroutine(context.applicationContext as App, 19).invoke(this)
        }
    }
}

/** The collectors that the start work hands the settings store to. */
object SharedCollectors {
    /** The settings cache's collector: each read of the store becomes [AppPreferences.preferences]. */
    val preferenceCache = FlowCollector<Preferences> { AppPreferences.preferences = it }
}
