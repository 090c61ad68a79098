// Tests of the lyrics translation collector: a translation from the stand-in, and the toast for a missing key.
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.music.vivi.App
import com.music.vivi.db.entities.LyricsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class AiTranslateTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun collector(lines: List<LyricLine>, provider: String, apiKey: String, deepLKey: String) = AiTranslateCollector(
        true, lines, CoroutineScope(Dispatchers.IO), app, MediaRequest("sA1kq9Xw0aE", "Harbour Lights"), app.database,
        mutableStateOf(provider), mutableStateOf(deepLKey), mutableStateOf(apiKey),
        mutableStateOf("Harbour lights are burning low\nEvery boat is coming home"), mutableStateOf("en"), mutableStateOf("de"),
        mutableStateOf("You translate song lyrics."), mutableStateOf("gpt-4o-mini"),
    )

    @Test
    fun translationFromTheChatServiceReachesTheLinesAndTheStoredLyrics() = runBlocking(Dispatchers.IO) {
        StandIns.start()
        app.database.dao.insert(LyricsEntity("sA1kq9Xw0aE", "[00:01.00]Harbour lights are burning low", "LrcLib", null))
        val lines = listOf(LyricLine(), LyricLine())
        flowOf(Unit).collect(collector(lines, "OpenAI", "sk-standin-7f3a", ""))
        val status = withTimeout(10_000) { AiTranslator.state.first { it is AiTranslator.Status.Done || it is AiTranslator.Status.Failed } }
        assertEquals(AiTranslator.Status.Done(listOf("Hafen lichter sind brennen schwach", "Jedes boot ist kommt heim")), status)
        assertEquals("Jedes boot ist kommt heim", lines[1].translation.value)
        val stored = app.database.dao.lyrics("sA1kq9Xw0aE").first()
        assertEquals("de", stored.translationLanguage)
        assertEquals("Hafen lichter sind brennen schwach\nJedes boot ist kommt heim", stored.translatedLyrics)
    }

    @Test
    fun deepLWithoutItsKeyShowsTheKeyToastAndTranslatesNothing() = runBlocking {
        flowOf(Unit).collect(collector(listOf(LyricLine()), "DeepL", "sk-standin-7f3a", " "))
        assertEquals("Enter an API key to translate lyrics", ShadowToast.getTextOfLatestToast())
        assertEquals(AiTranslator.Status.Idle, AiTranslator.state.value)
    }
}
