package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.activity.compose.setContent
import com.music.vivi.ui.screens.ContentSettingsScreen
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
}
