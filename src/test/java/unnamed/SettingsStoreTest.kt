package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.music.vivi.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val scope = CoroutineScope(Dispatchers.IO)

    /** Waits for the launched writes to reach the store. */
    private fun awaitStored(names: Collection<String>, value: String) = runBlocking {
        withTimeout(5000) {
            while (!names.all { app.dataStore.data.first()[stringPreferencesKey(it)] == value }) delay(20)
        }
    }

    private fun settingsStates(state: MutableState<ZoomMode>) = mapOf<String, MutableState<Any?>>(
        "delegate" to EnumPreferenceDelegate(state, scope, app, stringPreferencesKey("delegate")),
        "state" to EnumPreferenceState<ZoomMode>(state, scope, app, stringPreferencesKey("state")),
        "state2" to EnumPreferenceState2(state, scope, app, stringPreferencesKey("state2")),
        "holder" to EnumStateHolder(state, scope, app, stringPreferencesKey("holder")),
        "persistent" to PersistentState(state, scope, app, stringPreferencesKey("persistent")),
    )

    @Test
    fun anEnumSettingChosenIsSavedAndReadBackAfterARestart() {
        val state = mutableStateOf(ZoomMode.CONTINUOUS)
        val settings = settingsStates(state)
        settings.values.forEach { it.value = ZoomMode.YEAR }
        awaitStored(settings.keys, "YEAR")
        // The write goes to the store only; the shown value follows the state it reads from.
        settings.values.forEach { assertEquals(ZoomMode.CONTINUOUS, it.value) }
        // A restart reads the settings file afresh.
        val stored = runBlocking { PreferencesSerializer.readFrom(app.preferencesDataStoreFile("settings").source().buffer()) }
        settings.keys.forEach { assertEquals("YEAR", stored[stringPreferencesKey(it)]) }
    }

    @Test
    fun theSetterHalfWritesTooAndNoValueIsRefused() {
        val state = mutableStateOf(ZoomMode.CONTINUOUS)
        for ((name, setting) in settingsStates(state)) {
            val (shown, set) = setting
            assertEquals(ZoomMode.CONTINUOUS, shown)
            set(ZoomMode.WEEK)
            awaitStored(listOf(name), "WEEK")
            assertThrows(NullPointerException::class.java) { setting.value = null }
        }
    }
}
