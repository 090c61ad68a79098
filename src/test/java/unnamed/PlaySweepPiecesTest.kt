package unnamed

import androidx.collection.mutableIntListOf
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import com.vivi.music.desktop.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The sweep's pieces brought in with the playback files: color curves, their throw helpers, the localized getter, menu positions and the HTTP client settings. */
@RunWith(RobolectricTestRunner::class)
class PlaySweepPiecesTest {
    @Test
    fun theCurvesMatchComposesColorSpaces() {
        for (x in listOf(-0.5, 0.002, 0.3, 0.9)) {
            assertEquals(ColorSpaces.ExtendedSrgb.oetf(x), ColorCurve(19).invoke(x), 1e-9)
            assertEquals(ColorSpaces.ExtendedSrgb.eotf(x), ColorCurve(20).invoke(x), 1e-9)
        }
        for (x in listOf(0.01, 0.3, 0.9)) {
            assertEquals(ColorSpaces.Bt2020Hlg.oetf(x), ColorCurve(21).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Hlg.eotf(x), ColorCurve(22).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Pq.oetf(x), ColorCurve(23).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Pq.eotf(x), ColorCurve(0).invoke(x), 1e-9)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHelpersThrowWithTheirMessages() {
        assertEquals("An unknown field for index 4", assertThrows(kotlinx.serialization.SerializationException::class.java) { ColorCurve.throwUnknownField(4) }.message)
        assertEquals("size 7", assertThrows(IllegalArgumentException::class.java) { ColorCurve.throwIllegalArgumentWithValue(7, StringBuilder("size ")) }.message)
        val error = assertThrows(DecodeException::class.java) { ColorCurve.decodeBitmap(3, byteArrayOf(1, 2, 3, 4)) }
        assertEquals("Could not decode image data with BitmapFactory. (data.length = 4, input length = 3)", error.message)
    }

    @Test
    fun theGetterGivesTheLocalizedText() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.downloads), LocalizedStringSupplier(R.string.downloads).apply(null))
    }

    @Test
    fun theMenuCandidatesEndWithTheNearerWindowEdge() {
        val anchor = IntRect(100, 200, 300, 260)
        val window = (1080L shl 32) or 1920L
        val menu = (400L shl 32) or 500L
        assertEquals(mutableIntListOf(100, -100, 0), CaseMapper(6).invoke(MenuPlacement(anchor, window, menu, LayoutDirection.Ltr)))
        assertEquals(mutableIntListOf(260, -300, -50, 0), CaseMapper(7).invoke(MenuPlacement(anchor, window, menu, LayoutDirection.Ltr)))
        val right = IntRect(900, 1500, 1000, 1600)
        assertEquals(1080 - 400, (CaseMapper(6).invoke(MenuPlacement(right, window, menu, LayoutDirection.Ltr)) as androidx.collection.IntList)[2])
        assertEquals(1920 - 500, (CaseMapper(7).invoke(MenuPlacement(right, window, menu, LayoutDirection.Ltr)) as androidx.collection.IntList)[3])
    }

    @Test
    fun theClientReadsJsonServedAsHtmlAndKeepsErrorStatuses() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"count":3,"unknown":true}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html")
            exchange.sendResponseHeaders(404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val client = HttpClient(OkHttp) { CaseMapper(20).invoke(this) }
            val answer = runBlocking { client.get("http://127.0.0.1:${server.address.port}/").body<JsonObject>() }
            assertEquals(3, answer["count"]!!.jsonPrimitive.int)
        } finally {
            server.stop(0)
        }
    }
}
