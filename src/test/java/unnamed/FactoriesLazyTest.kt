package unnamed

import androidx.datastore.preferences.core.edit
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import com.music.innertube.YouTube
import com.music.vivi.db.entities.SpeedDialItem
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIOEngineConfig
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.Proxy

@RunWith(RobolectricTestRunner::class)
class FactoriesLazyTest {
    @Test
    fun floatPairsPackHighFirstAndUnpackBackWithUnspecifiedAsNaN() {
        val packed = MixedLambdaFunction(8).invoke(FloatPair(1.0f, -1.0f)) as PackedPair
        assertEquals(0x3F800000BF800000L, packed.packed)
        val back = MixedLambdaFunction(7).invoke(packed) as FloatPair
        assertEquals(1.0f, back.first)
        assertEquals(-1.0f, back.second)
        val unspecified = MixedLambdaFunction(7).invoke(PackedPair(0x7fc000007fc00000L)) as FloatPair
        assertTrue(unspecified.first.isNaN() && unspecified.second.isNaN())
    }

    @Test
    fun cioClientKeepsFailedRepliesAndTimesOutAfterThirtySeconds() {
        val client = ServiceInitializer(16).invoke() as HttpClient
        try {
            assertEquals(30000L, (client.engine.config as CIOEngineConfig).requestTimeout)
        } finally {
            client.close()
        }
    }

    @Test
    fun kugouSongListDecodesWithOptionalNamesDefaulted() {
        @Suppress("UNCHECKED_CAST")
        val serializer = ServiceInitializer(3).invoke() as kotlinx.serialization.KSerializer<List<com.music.kugou.models.SearchSongResponse.Data.Info>>
        val infos = Json.decodeFromString(serializer, """[{"duration":200,"hash":"ab"},{"duration":5,"hash":"cd","songname":"S","singername":"P"}]""")
        assertEquals(listOf("", "S"), infos.map { it.songName })
        assertEquals(200, infos[0].duration)
    }

    @Test
    fun servicePoolsHoldTheDefaultProviderAndNoFallback() {
        assertEquals(1, (ConstantPools.poolA.value as Set<*>).size)
        assertTrue((ConstantPools.poolA.value as Set<*>).single() is DefaultServiceProvider)
        assertTrue((ConstantPools.poolB.value as Set<*>).isEmpty())
    }

    @Test
    fun clientTakesTheConfiguredProxyOnlyWhenOneIsSet() {
        // The app's start applies the stored proxy setting to YouTube.proxy (AppPreferenceCollector 0), so the proxy is
        // set there, as the settings page does, rather than on YouTube, which the app's collector would overwrite.
        val app = org.robolectric.RuntimeEnvironment.getApplication() as com.music.vivi.App
        assertEquals(null, (EngineServiceFactory(27).invoke() as OkHttpClient).proxy)
        try {
            runBlocking { app.dataStore.edit { it[PreferenceKeys.PROXY_URL] = "http://localhost:8080" } }
            repeat(500) { if (YouTube.proxy == null) Thread.sleep(10) }
            assertEquals(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("localhost", 8080)), (EngineServiceFactory(27).invoke() as OkHttpClient).proxy)
        } finally {
            runBlocking { app.dataStore.edit { it.remove(PreferenceKeys.PROXY_URL) } }
            repeat(500) { if (YouTube.proxy != null) Thread.sleep(10) }
        }
    }

    @Test
    fun speedDialRowsReadOldestFirstWithNullsAndNonzeroExplicit() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        try {
            connection.execSQL("CREATE TABLE speed_dial_item (id TEXT NOT NULL, secondaryId TEXT, title TEXT NOT NULL, subtitle TEXT, thumbnailUrl TEXT, type TEXT NOT NULL, explicit INTEGER NOT NULL, createDate INTEGER NOT NULL)")
            connection.execSQL("INSERT INTO speed_dial_item VALUES ('b', 'x', 'B', 'sub', 'u', 'SONG', 2, 20)")
            connection.execSQL("INSERT INTO speed_dial_item VALUES ('a', NULL, 'A', NULL, NULL, 'ALBUM', 0, 10)")
            @Suppress("UNCHECKED_CAST")
            val items = MixedLambdaFunction(28).invoke(connection) as List<SpeedDialItem>
            assertEquals(listOf(SpeedDialItem("a", null, "A", null, null, "ALBUM", false, 10), SpeedDialItem("b", "x", "B", "sub", "u", "SONG", true, 20)), items)
        } finally {
            connection.close()
        }
    }

    @Test
    fun textStateHasItsCursorAtTheEnd() {
        val state = MixedLambdaFunction(23).invoke("abc") as androidx.compose.ui.text.input.TextFieldValue
        assertEquals(androidx.compose.ui.text.TextRange(3, 3), state.selection)
        assertFalse((MixedLambdaFunction(11).invoke("x")) as Boolean)
    }

    @Test
    fun servicePoolGivesOneLazyOkHttpFetcherPerEntryAndEmptyFallback() {
        val pairs = ModelServiceFactory(3).invoke() as List<*>
        assertEquals(1, pairs.size)
        val pair = pairs[0] as SortState
        assertFalse(pair.factory.isInitialized())
        assertTrue((pair.factory.value as ClientWrapper).client is OkHttpClient)
        assertEquals(TargetService::class, pair.type)
        assertEquals(emptyList<Any>(), ModelServiceFactory(4).invoke())
    }
}
