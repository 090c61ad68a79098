/** What SuspendActions' settings bodies (variants 6, 10, 24 and 28) read and write: the settings store's current preferences and their edit, and the states they fill. */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.music.vivi.eq.data.CompletionSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The stored enabled flag (PreferenceKeys.enabledKey) as MainActivity loads it at start (SuspendActions variant 24, through 10). */
class SettingsRepository : ViewModel() {
    @JvmField val isEnabledState = CompletionSource(false)
}

/** A setting read from the settings store's current preferences. */
object PreferenceHelper {
    @JvmStatic
    fun preferencesOf(context: Context): Preferences = runBlocking { context.dataStore.data.first() }

    @JvmStatic
    fun read(preferences: Preferences, key: Preferences.Key<*>): Any? = preferences[key]

    @JvmStatic
    fun <T> readOr(preferences: Preferences, key: Preferences.Key<T>, defaultValue: T): T = preferences[key] ?: defaultValue
}

/** An edit of the settings store (DataStore's MutablePreferences), as SuspendActions variant 6 sets its keys. */
class PreferenceEditor(@JvmField val preferences: MutablePreferences) {
    fun <T> set(key: Preferences.Key<T>, value: T) {
        preferences[key] = value
    }
}

/** A song's value as variant 6 stores it (PreferenceKeys.songDataKey). */
sealed interface SongWrapper

class SongData(@JvmField val value: String) : SongWrapper

/** The service's flag that both toggles are on (SuspendActions variant 28 sets it at the service's start). */
class ShuffleState {
    @JvmField var shuffled = false
}
