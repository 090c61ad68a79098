package com.music.vivi

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import com.music.vivi.ui.screens.ThumbnailShadowDepthKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.media.audiofx.Equalizer
import com.music.vivi.playback.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.music.vivi.eq.EqualizerService
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class ScreensSettingsPagesTest {
    /** The bands (mB) of the service's equalizer; null while it has none. */
    private fun bands(service: MusicService) = (EqualizerService::class.java.getDeclaredField("equalizer").apply { isAccessible = true }.get(service.equalizerService) as Equalizer?)
        ?.let { eq -> (0 until eq.numberOfBands).map { eq.getBandLevel(it.toShort()).toInt() } }

    @Test
    @Config(shadows = [DeviceEqualizer::class])
    fun theEqualizerAppliesAProfileToThePlayerThatHoldsAfterARestartAndDeletesOneAfterConfirming() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("equalizer", Context.MODE_PRIVATE)
        prefs.edit().putString("eq_profiles", """[{"id":"a","name":"Warm","bands":[{"frequency":100,"gain":3},{"frequency":8000,"gain":-2}]},""" +
            """{"id":"b","name":"Voice","bands":[{"frequency":1000,"gain":4}]}]""").commit()
        var service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        // The settings entry (NavigationAction 4); the player page's opens "equalizer" (PlayerScreenTest).
        activity.navController.navigate("settings")
        Screen.settle()
        Screen.click(activity.window.decorView, "Equalizer")
        assertEquals("settings/equalizer", activity.navController.currentDestination?.route)
        assertTrue(Screen.text(activity).containsAll(listOf("Off", "Warm", "2 bands", "Voice", "1 band")))
        // Each device band takes the gain of the profile's band nearest its centre.
        val warm = listOf(300, 300, 300, 300, -200)
        Screen.click(activity.window.decorView, "Warm")
        assertEquals(warm, bands(service))
        Screen.click(activity.window.decorView, "Off")
        assertNull(bands(service))
        Screen.click(activity.window.decorView, "Warm")
        service.onDestroy()
        service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.settle()
        assertEquals(warm, bands(service))
        // Warm's Delete, confirmed: the applied profile goes, and none is applied.
        Screen.click(activity.window.decorView, "Delete")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Screen.nodes(dialog).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Delete the profile \"Warm\"?" } == true })
        Screen.click(dialog, "Delete")
        val text = Screen.text(activity)
        assertTrue("Voice" in text && "Warm" !in text)
        assertTrue(prefs.getString("eq_profiles", null)!!.let { "Voice" in it && "Warm" !in it })
        assertNull(bands(service))
        service.onDestroy()
    }

    @Test
    fun homeOpensTheListeningSummaryWhichTellsHomeItWasSeenAndListenTogether() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        Screen.click(activity.window.decorView, "Listening summary")
        val home = activity.navController.previousBackStackEntry!!
        assertEquals("wrapped", activity.navController.currentDestination?.route)
        assertTrue(Screen.text(activity).any { it.startsWith("Listening summary ") })
        assertEquals(true, home.savedStateHandle.get<Boolean>("wrapped_seen"))
        // Home's other NavigationAction link opens Listen Together.
        activity.navController.popBackStack()
        Screen.settle()
        Screen.click(activity.window.decorView, "Listen Together")
        assertEquals("listen_together", activity.navController.currentDestination?.route)
    }

    @Test
    fun thePlayersShadowSliderShowsTheStoredDepthAndStoresTheNewOne() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.dataStore.edit { it[ThumbnailShadowDepthKey] = 6f } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("settings/player")
        assertTrue("Shadow depth of the player's artwork" in Screen.text(activity))
        fun slider() = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        // The stored value arrives from the store's thread: wait for it.
        for (i in 0 until 50) {
            if (slider().config[SemanticsProperties.ProgressBarRangeInfo].current == 6f) break
            Screen.settle()
            Thread.sleep(50)
        }
        val slider = slider()
        assertEquals(6f, slider.config[SemanticsProperties.ProgressBarRangeInfo].current)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(12f)
        val stored = { runBlocking { app.dataStore.data.first()[ThumbnailShadowDepthKey] } }
        repeat(50) { if (stored() != 6f) return@repeat; Screen.settle(); Thread.sleep(50) }
        assertEquals(12f, runBlocking { app.dataStore.data.first()[ThumbnailShadowDepthKey] })
    }
}

/** The device's equalizer, which Robolectric puts in place only up to SDK 29: five bands (60 Hz to 14 kHz, ±15 dB) that keep their levels. */
@Implements(Equalizer::class)
class DeviceEqualizer : ShadowEqualizer() {
    private val levels = ShortArray(5)

    @Implementation fun getNumberOfBands(): Short = 5

    @Implementation fun getCenterFreq(band: Short) = intArrayOf(60, 230, 910, 3600, 14000)[band.toInt()] * 1000

    @Implementation fun getBandLevelRange() = shortArrayOf(-1500, 1500)

    @Implementation fun setBandLevel(band: Short, level: Short) { levels[band.toInt()] = level }

    @Implementation fun getBandLevel(band: Short) = levels[band.toInt()]
}
