package com.music.vivi

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CacheSizeSliderContent
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.PreferenceKeys
import unnamed.SwitchedLambda
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class ScreensCacheSizeTest {
    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        repeat(50) { val v = read(); if (until(v)) return v; Screen.settle(); Thread.sleep(50) }
        return read()
    }

    @Test
    fun theSettingsPageSetsTheImageCacheLimitWithItsSlider() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.dataStore.edit { it[PreferenceKeys.MAX_IMAGE_CACHE_SIZE] = 256 } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        Screen.click(activity.window.decorView, "Settings")
        assertTrue(waitFor({ Screen.text(activity) }) { "256 MB" in it }.containsAll(listOf("Max image cache size", "256 MB", "0 B / 256 MB")))
        // The slider moves over the sizes' indices: 0, 128, 256, 512, 1024, ... 8192 (no unlimited step here).
        val slider = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 7f }
        assertEquals(2f, slider.config[SemanticsProperties.ProgressBarRangeInfo].current)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(4f)
        assertEquals(1024, waitFor({ runBlocking { app.dataStore.data.first()[PreferenceKeys.MAX_IMAGE_CACHE_SIZE] } }) { it == 1024 })
        assertTrue(waitFor({ Screen.text(activity) }) { "1 GB" in it }.contains("0 B / 1 GB"))
    }

    @Test
    fun theUnlimitedVariantShowsUnlimitedAndOnlyTheUsageAndZeroDisables() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeHost(activity)
        val usage = mutableLongStateOf(1536L)
        val chosen = mutableStateOf<Any?>(null)
        host.show { CacheSizeSliderContent(-1, "songs", SwitchedLambda(2, chosen), mutableStateOf(0.5f), usage, null, null, null, null, 0).invoke(currentComposer, 0) }
        assertTrue(Screen.text(activity).containsAll(listOf("Unlimited", "1.5 KB")))
        // Its slider has a ninth step, -1 (unlimited), at index 8.
        val slider = Screen.nodes(host.view).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        assertEquals(8f, slider.config[SemanticsProperties.ProgressBarRangeInfo].current)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(0f)
        assertEquals(0, chosen.value)
        host.show { CacheSizeSliderContent(0, "songs", SwitchedLambda(2, chosen), mutableStateOf(0f), usage, null, null, null, null, 0).invoke(currentComposer, 0) }
        assertTrue(Screen.text(activity).containsAll(listOf("Disable", "1.5 KB / 0 B")))
    }
}
