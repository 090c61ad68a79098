/** A settings edit that records now as the player-config update time (kind 10, the one the account code writes). */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class TimestampTransform(arity: Int, completion: Continuation<Any?>?, private val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.UPDATE_TIMESTAMP] = System.currentTimeMillis()
    }
}
