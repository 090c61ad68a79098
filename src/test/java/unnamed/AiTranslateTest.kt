// Tests of the lyrics screen's translation (AiTranslateCollector): a translation from the stand-in, and the toast for a missing key.
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import com.music.vivi.App
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.playback.MusicService
import com.music.vivi.ui.screens.AiApiKey
import com.music.vivi.ui.screens.AiProviderKey
import com.music.vivi.ui.screens.TranslateTargetLanguageKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class AiTranslateTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun <T> waitFor(read: () -> T, check: (T) -> Boolean): T {
        repeat(100) {
            Screen.settle()
            read().let { if (check(it)) return it }
            Thread.sleep(50)
        }
        return read()
    }

    @Test
    fun translateOnTheLyricsScreenShowsTheChatServicesLinesAndStoresThem() {
        StandIns.start()
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(LyricsEntity("sA1kq9Xw0aE", "[00:01.00]Harbour lights are burning low\n[00:05.00]Every boat is coming home", "LrcLib", null))
            app.dataStore.edit { it[AiApiKey] = "sk-standin-7f3a"; it[TranslateTargetLanguageKey] = "de" }
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try {
            service.player.setMediaItem(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("sA1kq9Xw0aE").build())
            Screen.click(activity.window.decorView, "Lyrics")
            val shown = waitFor({ Screen.text(activity) }) { "Every boat is coming home" in it }
            assertTrue(shown.toString(), shown.contains("Harbour lights are burning low"))
            Screen.click(activity.window.decorView, "Translate")
            val text = waitFor({ Screen.text(activity) }) { "Jedes boot ist kommt heim" in it }
            assertTrue(text.toString(), text.containsAll(listOf("Hafen lichter sind brennen schwach", "Jedes boot ist kommt heim")))
            val stored = runBlocking(Dispatchers.IO) { app.database.dao.lyrics("sA1kq9Xw0aE").first() }
            assertEquals("de", stored.translationLanguage)
            assertEquals("Hafen lichter sind brennen schwach\nJedes boot ist kommt heim", stored.translatedLyrics)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun deepLChosenInTheAiSettingsWithoutItsKeyShowsTheKeyToastAndTranslatesNothing() {
        runBlocking(Dispatchers.IO) { app.dataStore.edit { it[AiApiKey] = "sk-standin-7f3a" } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        waitFor({ Screen.text(activity) }) { "Settings" in it }
        Screen.click(activity.window.decorView, "Settings")
        waitFor({ Screen.text(activity) }) { "AI translation" in it }
        Screen.click(activity.window.decorView, "AI translation")
        waitFor({ Screen.text(activity) }) { "DeepL" in it }
        Screen.click(activity.window.decorView, "DeepL")
        assertEquals("DeepL", waitFor({ runBlocking(Dispatchers.IO) { app.dataStore.data.first()[AiProviderKey] } }) { it == "DeepL" })
        activity.navController.navigate("lyrics")
        Screen.settle()
        val before = AiTranslator.state.value
        Screen.click(activity.window.decorView, "Translate")
        assertEquals("Enter an API key to translate lyrics", ShadowToast.getTextOfLatestToast())
        assertEquals(before, AiTranslator.state.value)
    }
}
