package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.activity.compose.setContent
import com.music.vivi.ui.screens.ContentSettingsScreen
import com.music.vivi.ui.screens.AppLanguageKey
import android.os.Build
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import com.music.vivi.ui.screens.LyricsTextSizeKey
import com.music.vivi.ui.screens.ScrobbleDelayPercentKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.PreferenceKeys
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class ScreensSettingRowsTest {
    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        repeat(50) { val v = read(); if (until(v)) return v; Screen.settle(); Thread.sleep(50) }
        return read()
    }

    @Test
    fun aSliderRowUnfoldsItsSliderAndStoresTheNewValue() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.dataStore.edit { it[LyricsTextSizeKey] = 20f } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        NavigationAction(PlaylistActions(activity.navController), 15).invoke()
        assertTrue(waitFor({ Screen.text(activity) }) { "20 sp" in it }.containsAll(listOf("Lyrics text size", "20 sp", "Scrobble after this share of a song", "50%")))
        Screen.click(activity.window.decorView, "Lyrics text size")
        // The unfolded slider's own title and value, over 16..36.
        val slider = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.start == 16f }
        assertEquals(20f, slider.config[SemanticsProperties.ProgressBarRangeInfo].current)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(30f)
        assertEquals(30f, waitFor({ runBlocking { app.dataStore.data.first()[LyricsTextSizeKey] } }) { it == 30f })
        assertTrue("30 sp" in Screen.text(activity))
        // A second click folds it away again.
        Screen.click(activity.window.decorView, "Lyrics text size")
        assertFalse(Screen.nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.start == 16f })
        // The scrobble slider shows its share as a percentage and keeps within 0.3..0.95.
        Screen.click(activity.window.decorView, "Scrobble after this share of a song")
        val scrobble = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.start == 0.3f }
        scrobble.config[SemanticsActions.SetProgress].action!!.invoke(2f)
        assertEquals(0.95f, waitFor({ runBlocking { app.dataStore.data.first()[ScrobbleDelayPercentKey] } }) { it == 0.95f })
        assertTrue("95%" in Screen.text(activity))
    }

    @Test
    fun theContentLanguageRowNamesTheChosenLanguageOrTheSystemDefault() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        NavigationAction(PlaylistActions(activity.navController), 18).invoke()
        assertEquals("settings/content", activity.navController.currentDestination?.route)
        assertTrue(Screen.text(activity).containsAll(listOf("Content language", "System default")))
        // The lazy rows compose once laid out: the page on its own, as the route shows it.
        activity.setContent { ContentSettingsScreen() }
        assertTrue(waitFor({ Screen.text(activity) }) { "Deutsch" in it }.containsAll(listOf("Content language", "System default", "English", "Deutsch")))
        Screen.click(activity.window.decorView, "Deutsch")
        assertEquals("de", waitFor({ runBlocking { app.dataStore.data.first()[PreferenceKeys.CONTENT_LOCALE] } }) { it == "de" })
        // The row names the chosen language, which the list shows too.
        assertEquals(2, waitFor({ Screen.text(activity) }) { t -> t.count { it == "Deutsch" } == 2 }.count { it == "Deutsch" })
        Screen.click(activity.window.decorView, "System default")
        assertEquals(null, waitFor({ runBlocking { app.dataStore.data.first()[PreferenceKeys.CONTENT_LOCALE] } }) { it == null })
    }

    @Test
    fun belowApi33TheAppLanguageRowOpensTheAppsOwnSheetWhoseSystemDefaultIsSavedAndTheSheetCloses() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        NavigationAction(PlaylistActions(activity.navController), 18).invoke()
        waitFor({ Screen.text(activity) }) { "App language" in it }
        // The row's click reads the API level (below 33 the app's own sheet opens); the page then runs at the real one.
        var row = Screen.nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "App language" } == true }
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        // The sheet's popup asks for a frame on every frame, and an unpaused choreographer moves the clock to each one, so
        // the looper would never idle: paused, each 16 ms step of the clock runs one frame.
        ShadowChoreographer.setPaused(true)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            row.config[SemanticsActions.OnClick].action!!.invoke()
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            fun <T> step(read: () -> T, until: (T) -> Boolean): T {
                repeat(300) { val v = read(); if (until(v)) return v; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5) }
                return read()
            }
            @Suppress("UNCHECKED_CAST")
            fun windows() = ReflectionHelpers.getField<List<View>>(ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").toList()
            fun labels(view: View) = Screen.nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }
            val sheet = step({ windows().firstOrNull { it != activity.window.decorView && "System default" in labels(it) } }) { it != null }!!
            var pick = Screen.nodes(sheet).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "System default" } == true }
            while (pick.config.getOrNull(SemanticsActions.OnClick) == null) pick = pick.parent!!
            pick.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals("SYSTEM_DEFAULT", step({ runBlocking { app.dataStore.data.first()[AppLanguageKey] } }) { it != null })
            // Hidden, the sheet is dismissed: its window goes.
            assertTrue(step({ windows().none { "System default" in labels(it) && it != activity.window.decorView } }) { it })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            ShadowChoreographer.setPaused(false)
        }
        activity.finish()
    }
}
