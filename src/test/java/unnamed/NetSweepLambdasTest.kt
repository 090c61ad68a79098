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
import com.music.vivi.db.entities.SongEntity
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.time.LocalDateTime
import kotlinx.serialization.json.JsonBuilder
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

    @Test
    fun spotifyClientSendsWebPlayerHeadersAndReturnsFailedResponses() = runBlocking {
        StandIns.start()
        var sent: okhttp3.Headers? = null
        @Suppress("UNCHECKED_CAST")
        val client = BaseAddress.ktorClient {
            engine { addInterceptor { chain -> sent = chain.request().headers; chain.proceed(chain.request()) } }
            (HttpClientConfigurator(5) as HttpClientConfig<OkHttpConfig>.() -> Unit)(this)
        }
        val response = client.get("https://open.spotify.com/get_access_token")
        assertEquals(401, response.status.value)
        assertEquals(listOf("WebPlayer", "https://open.spotify.com", "application/json"), listOf(sent!!["app-platform"], sent!!["Origin"], sent!!["Accept"]))
        assertTrue(sent!!["User-Agent"]!!, Regex("Mozilla/5\\.0 \\(.+\\) AppleWebKit/537\\.36 .* Chrome/1(3[6-9]|40)\\.0\\.\\d+\\.0 Safari/537\\.36").matches(sent!!["User-Agent"]!!))
    }

    @Test
    fun configuratorValueCasesShiftDatesJoinAndToggleLibrary() {
        val end = LocalDateTime.of(2024, 3, 31, 10, 0)
        assertEquals(LocalDateTime.of(2024, 2, 29, 10, 0), HttpClientConfigurator(14)(end))
        assertEquals(LocalDateTime.of(2023, 3, 31, 10, 0), HttpClientConfigurator(15)(end))
        assertEquals("x:1:null", HttpClientConfigurator(28)(tp8("x", 1, null)))
        val song = SongEntity(id = "s1", title = "Song")
        val added = HttpClientConfigurator(22)(song) as SongEntity
        assertTrue(added.inLibrary != null)
        assertEquals(null, (HttpClientConfigurator(22)(added) as SongEntity).inLibrary)
        val json = kotlinx.serialization.json.Json { (HttpClientConfigurator(4) as (JsonBuilder) -> Unit)(this) }
        assertTrue(json.configuration.isLenient && json.configuration.ignoreUnknownKeys && json.configuration.coerceInputValues)
    }
}
