package com.music.network

import com.music.vivi.utils.potoken.PoTokenWebView
import com.obdenix.innertubex.sabr.SabrBootstrap
import com.obdenix.innertubex.sabr.SabrProtoCodec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkPoTokenSabrTest {
    @Test
    fun thePoTokenComesBackThroughTheBridgeAndAnErrorFailsIt() = runBlocking {
        val view = PoTokenWebView(RuntimeEnvironment.getApplication())
        view.Bridge().onResult("MnQ8-token")
        assertEquals("MnQ8-token", view.await())
        val failing = PoTokenWebView(RuntimeEnvironment.getApplication())
        failing.Bridge().onError("attestation failed")
        assertEquals("attestation failed", runCatching { failing.await() }.exceptionOrNull()!!.message)
    }

    @Test
    fun sabrRequestsEncodeTheirStreamerContext() {
        val bytes = SabrProtoCodec.request(SabrBootstrap(byteArrayOf(1, 2), 1, "2.0", poToken = byteArrayOf(9)))
        val clientInfo = byteArrayOf(0x80.toByte(), 1, 1, 0x8a.toByte(), 1, 3, '2'.code.toByte(), '.'.code.toByte(), '0'.code.toByte())
        val context = byteArrayOf(0x0a, 9) + clientInfo + byteArrayOf(0x12, 1, 9)
        assertArrayEquals(byteArrayOf(0x2a, 2, 1, 2, 0x9a.toByte(), 1, context.size.toByte()) + context, bytes)
    }
}
