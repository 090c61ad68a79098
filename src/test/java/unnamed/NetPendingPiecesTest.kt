// Tests of the pieces of the service clients that came in from src/pending: the body source read to its end, and the suspend frames.
package unnamed

import com.music.innertube.YouTube
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okio.Buffer
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandIns

class NetPendingPiecesTest {
    @Test
    fun bodySourceReportsItsEndOnceAndATruncatedBodyOnClose() {
        val codec = SourceCodec(Buffer().writeUtf8("abc"))
        val source = EofAwareSource(codec, SourceTimeout(Timeout()))
        val sink = Buffer()
        assertEquals(3L, source.read(sink, 10))
        assertEquals(SourceCodec.STATE_READING_RESPONSE_BODY, codec.state)
        assertEquals(-1L, source.read(sink, 10))
        assertEquals(SourceCodec.STATE_CLOSED, codec.state)
        assertSame(SourceResult.FINISHED, codec.trailers)
        assertEquals(-1L, source.read(sink, 10))
        source.close()
        assertSame(SourceResult.FINISHED, codec.trailers)
        assertEquals("abc", sink.readUtf8())

        val early = SourceCodec(Buffer().writeUtf8("abcdef"))
        val cut = EofAwareSource(early, SourceTimeout(Timeout()))
        assertEquals(2L, cut.read(sink, 2))
        assertEquals("byteCount < 0: -1", runCatching { cut.read(sink, -1) }.exceptionOrNull()!!.message)
        cut.close()
        assertSame(SourceCodec.INCOMPLETE, early.trailers)
        assertTrue(runCatching { cut.read(sink, 2) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun youTubeCallResumesWithItsAnswerAfterSuspending() = runBlocking {
        val call: suspend (Any?, Any?) -> Any? = { youtube, argument ->
            yield()
            "$argument:${youtube === YouTube}"
        }
        @Suppress("UNCHECKED_CAST")
        val core = YouTubeCore(call as Function3<Any?, Any?, Any?, Any?>)
        assertEquals("song:true", core.resume("song"))
    }

    @Test
    fun requestIsSentUntilTheServerAnswersOrTheAttemptsRunOut() = runBlocking {
        StandIns.start()
        val http = BaseAddress.ktorClient()
        val search = HttpRequestBuilder().apply {
            url("https://lrclib.net/api/search")
            parameter("track_name", "Harbour Lights")
            parameter("artist_name", "Mira Vale")
        }
        val found = Client(http, search, 2).execute(null, "GET")
        assertTrue(found.toString().contains("\"trackName\":\"Harbour Lights\""))

        val missing = HttpRequestBuilder().apply { url("https://lrclib.net/api/nothing") }
        val failure = runCatching {
            Client(http, missing, 2).execute("{}", "POST")
        }.exceptionOrNull()
        assertEquals("HTTP 404 after 2 attempts", failure!!.message)
    }
}
