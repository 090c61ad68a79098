package com.music.network

import com.music.innertube.HeaderDispatcher
import com.music.innertube.YouTube
import com.obdenix.innertubex.ConfigDispatcher
import com.obdenix.innertubex.InnerTube
import com.obdenix.innertubex.SessionBoundRequest
import com.obdenix.innertubex.models.YouTubeClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.http.HeadersBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.YouTubeMusicStandIn
import unnamed.signIn
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class NetworkHeadersTest {
    private fun headers(block: Function1<Any?, Any?>) = HeadersBuilder().also { block.invoke(it) }.build()

    @Test
    fun requestsCarryTheHeadersOfTheirClientAndSession() {
        val session = InnerTube.SessionSnapshot("visitor-1", "sync-1", "SID=abc")
        val player = headers(SessionBoundRequest(YouTubeClient.TVHTML5, session, "tok"))
        assertEquals("Bearer tok", player["Authorization"])
        assertEquals("7", player["X-YouTube-Client-Name"])
        assertEquals("visitor-1", player["X-Goog-Visitor-Id"])
        assertNull(player["Cookie"])
        val stats = headers(SessionBoundRequest(YouTubeClient.WEB, "0", session))
        assertEquals("SID=abc", stats["Cookie"])
        assertEquals("0", stats["X-Goog-AuthUser"])
        assertEquals("sync-1", stats["X-Goog-PageId"])
        assertNull(stats["Authorization"])

        assertEquals("1", headers(HeaderDispatcher(0))["X-YouTube-Client-Name"])
        assertEquals("upload, finalize", headers(HeaderDispatcher(1))["X-Goog-Upload-Command"])
        assertEquals("https://www.youtube.com", headers(ConfigDispatcher(0))["Origin"])

        val client = HttpClientConfig<HttpClientEngineConfig>().also { ConfigDispatcher(1).invoke(it) }
        assertFalse(client.followRedirects)
        val player2 = HttpTimeoutConfig().also { ConfigDispatcher(2).invoke(it) }
        val upload = HttpTimeoutConfig().also { ConfigDispatcher(3).invoke(it) }
        assertEquals(15_000L, player2.requestTimeoutMillis)
        assertEquals(300_000L, upload.requestTimeoutMillis)
    }

    @Test
    fun theMusicClientsRequestsCarryItsDefaultRequestAndEncodings() = runBlocking {
        StandIns.start()
        // YouTube's client installs InnerTube's blocks (InnerTubeConfigurator 7 to 10): the request names only its endpoint.
        assertTrue(YouTube.search("Low Tide", null).getOrThrow().items.isNotEmpty())
        val sent = (StandIns.standIn("music.youtube.com") as YouTubeMusicStandIn).lastHeaders
        assertEquals("67", sent.getFirst("X-YouTube-Client-Name"))
        assertEquals("https://music.youtube.com", sent.getFirst("Origin"))
        assertEquals("music.youtube.com", sent.getFirst("X-Original-Host"))
        assertTrue(sent.getFirst("Accept-Encoding").contains("deflate"))
    }

    @Test
    fun aSignedInPlayIsRegisteredWithTheSessionsStatsHeaders() = runBlocking {
        StandIns.start()
        // Through the settings store, so that the app's start work does not put back an older cookie.
        signIn(null)
        assertFalse(YouTube.registerPlayback("sA1kq9Xw0aE"))
        signIn("SID=s; SAPISID=abc/def")
        try {
            // The stand-in wants the cookie and auth user 0 that SessionBoundRequest's stats block (mode 1) puts on.
            assertTrue(YouTube.registerPlayback("sA1kq9Xw0aE"))
        } finally {
            signIn(null)
        }
    }
}
