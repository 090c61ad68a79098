// Tests of the updater settings' callbacks (SettingsLambda): the update-available state follows the setting while subscribed, and the toggles store what AppUtils reads.
package unnamed

import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsSettingsLambdaTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun updateAvailableStateFollowsTheSettingUntilDisposed() {
        setUpdateAvailable(context, true)
        val state = mutableStateOf<Any?>(null)
        val subscription = SettingsLambda(context, state, 0).invoke(DisposableEffectScope()) as DisposableEffectResult
        assertEquals(true, state.value)
        setUpdateAvailable(context, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, state.value)
        subscription.dispose()
        setUpdateAvailable(context, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, state.value)
    }

    @Test
    fun togglesStoreWhatTheUpdateCheckReads() {
        setUpdateAvailable(context, true)
        val flag = mutableStateOf<Any?>(true)
        SettingsLambda(context, flag, 5).invoke(false)
        assertFalse(isAutoUpdateCheckEnabled(context))
        assertFalse(isUpdateAvailable(context))
        SettingsLambda(context, flag, 5).invoke(true)
        assertTrue(isAutoUpdateCheckEnabled(context))

        val source = mutableStateOf<Any?>("fork")
        SettingsLambda(context, source, 3).invoke(false)
        assertEquals("original", getUpdateSource(context))
        assertEquals("example-owner/vivi-music", getUpdateRepo(context))
        SettingsLambda(context, source, 3).invoke(true)
        assertEquals("example-dev/vivi-music-de", getUpdateRepo(context))
    }
}
