// Tests of the merged service-client lambdas that came in with the sweep: MappingFunction and RequestConfigurator.
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.music.innertube.YouTube
import com.music.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup
import com.music.youlyplus.YouLyPlus
import com.music.youlyplus.models.LyricsItem
import com.music.youlyplus.models.Syllable
import com.music.vivi.network.BaseAddress
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandIns

class NetSweepLambdasTest {
    @Test
    fun youLyPlusLinesBecomeLrcLinesWithSyllablesAndBackgroundTag() = runBlocking {
        StandIns.start()
        val items = YouLyPlus.getLyrics("Harbour Lights", "Mira Vale", "Low Tide", 213).getOrThrow().lyrics
        assertEquals(
            "[00:01.00]Harbour lights are burning low\n[00:05.00]Every boat is coming home",
            items.joinToString("\n") { MappingFunction(5)(it) as String },
        )
        val sung = LyricsItem("Hello", 61500, listOf(Syllable("Hel", 61500), Syllable("lo ", 62000, isBackground = true)))
        assertEquals("[01:01.50]{bg}<01:01.50>Hel<01:02.00>lo", MappingFunction(5)(sung))
        assertEquals("[00:00.00]Hi", MappingFunction(5)(LyricsItem("Hi", null, emptyList())))
    }

    @Test
    fun transcriptCueGroupBecomesATimedLine() {
        val json = """{"transcriptCueGroupRenderer":{"formattedStartOffset":{"simpleText":"0:05"},"cues":[
            {"transcriptCueRenderer":{"cue":{"simpleText":"row the"},"startOffsetMs":5000,"durationMs":1500}},
            {"transcriptCueRenderer":{"cue":{"simpleText":"boat"},"startOffsetMs":6500,"durationMs":2500}}]}}"""
        val group = kotlinx.serialization.json.Json.decodeFromString(CueGroup.serializer(), json)
        assertEquals(RangeEntry(TimeRange(5000, 9000), "row the boat", "0:05"), MappingFunction(0)(YouTube.mapCueGroup(group)))
    }

    @Test
    fun lyricsClientConfigThrowsOnFailedRequests() = runBlocking {
        StandIns.start()
        val client = BaseAddress.ktorClient { MappingFunction(2)(this) }
        val failure = runCatching { client.get("https://youlyplus.example/getLyrics?title=No+Such+Song&artist=Nobody&duration=1").bodyAsText() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is ClientRequestException)
    }

    @Test
    fun requestBlocksLeaveTheRequestAndConvertHeadersAndSavedLists() {
        val request = HttpRequestBuilder()
        assertEquals(Unit, RequestConfigurator(0)(request))
        assertEquals(Unit, RequestConfigurator(22)(request))
        assertTrue(request.headers.isEmpty())
        assertEquals("Accept", RequestConfigurator(26)(StringBuilder("Accept")))
        val restored = RequestConfigurator(27)(listOf("a", "b"))
        assertTrue(restored is SnapshotStateList<*>)
        assertEquals(listOf("a", "b"), (restored as List<*>).toList())
        assertEquals(5L, RequestConfigurator(23)(5L))
    }
}
