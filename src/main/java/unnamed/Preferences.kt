/** The DataStore preferences as the home content reads them (PreferencesKt): a key, its remembered state, the store's data as a flow. */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** A preference's key in the app's DataStore. */
class PreferenceKey(@JvmField val key: Preferences.Key<*>)

/** A preference's value as a Compose state. */
class PreferenceState(@JvmField val state: StateHolder)

/** A flow of the store's values. */
class DataFlow(private val flow: Flow<Any?>) : Flow<Any?> by flow

/** The app's preferences store. */
class PreferenceStore(@JvmField val store: DataStore<Preferences>) {
    fun getData(): DataFlow = DataFlow(store.data)
}

fun dataStore(context: Context): PreferenceStore = PreferenceStore(context.dataStore)

/** The preference's stored value now, or null. */
fun getPreference(store: PreferenceStore, key: PreferenceKey): Any? = runBlocking { store.store.data.first()[key.key] }

/** The preference's value as a state: the default until the store has it. */
@Composable
fun rememberPreference(key: PreferenceKey, defaultValue: Any?): PreferenceState {
    val context = LocalContext.current
    val flow = remember(key) { context.dataStore.data.map { it[key.key] ?: defaultValue } }
    return PreferenceState(StateHolder(flow.collectAsState(defaultValue)))
}

object Flows {
    /** The flow, emitting a value only when it changes. */
    @JvmStatic
    fun stateIn(flow: Flow<Any?>): DataFlow = DataFlow(flow.distinctUntilChanged())
}
