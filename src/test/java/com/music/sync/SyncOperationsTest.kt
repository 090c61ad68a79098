package com.music.sync

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import com.music.vivi.sync.SyncClient
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.sync.SyncEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns
import unnamed.PreferenceKeys
import unnamed.dataStore

/** UpdateCheckSuspendLambda kinds 16 and 17: once the devices page has paired, a changed setting reaches the other device. */
@RunWith(RobolectricTestRunner::class)
class SyncOperationsTest {
    @Test
    fun aSettingChangedAfterPairingReachesThePairedDevice() = runBlocking {
        StandIns.start()
        val phone = SyncClient(System.getProperty("sync.base") + "/sync", "phone", "Phone")
        val code = async(start = CoroutineStart.UNDISPATCHED) { phone.outgoingFlow.filterIsInstance<SyncEvent.PairCode>().first() }
        phone.send(SyncEnvelope("pair_create", "phone", "Phone", null, null, null, 4088))
        val pairCode = withTimeout(10_000) { code.await() }.code
        val paired = async(start = CoroutineStart.UNDISPATCHED) { phone.outgoingFlow.filterIsInstance<SyncEvent.Paired>().first() }
        val theme = async(start = CoroutineStart.UNDISPATCHED) {
            phone.outgoingFlow.filterIsInstance<SyncEvent.RemoteSnapshot>().first { it.snapshot.settings["darkMode"] == "ON" }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try {
            activity.navController.navigate("settings/devices")
            repeat(300) { if ("Pair code" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            val field = Screen.nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(pairCode))
            Screen.click(activity.window.decorView, "Pair")
            withTimeout(10_000) { paired.await() }
            RuntimeEnvironment.getApplication().dataStore.edit { it[PreferenceKeys.DARK_MODE] = "ON" }
            assertEquals(android.os.Build.MODEL, withTimeout(10_000) { theme.await() }.snapshot.deviceName)
        } finally {
            activity.finish()
        }
    }
}
