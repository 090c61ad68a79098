package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.datastore.preferences.core.edit
import com.music.vivi.App
import com.music.vivi.Screen
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.ktor.client.HttpClientConfig
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

/** The lyrics providers' query, ConfigLambda's client and JSON bodies, and ProviderElement's provider swap. */
@RunWith(RobolectricTestRunner::class)
class SweepMidPiecesTest {
    private fun provider(name: String, enabled: Boolean, fails: Boolean, log: MutableList<String>) = object : LyricsProvider {
        override val name = name
        override fun isEnabled(context: Context) = enabled
        override suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit) {
            log.add(name)
            if (fails) throw IllegalStateException("down")
            callback("$name: $title")
        }
    }

    @Test
    fun lyricsQueryAsksEachEnabledProviderInOrderAndCachesTheResults() = runBlocking<Unit> {
        StandIns.start()
        val context = RuntimeEnvironment.getApplication()
        val registry = ProviderRegistry(context)
        val asked = mutableListOf<String>()
        val heard = mutableListOf<LyricsResult>()
        val results = mutableListOf<Any?>()
        val providers = listOf(provider("Failing", true, true, asked), LrcLibLyricsProvider, provider("Off", false, false, asked), provider("Last", true, false, asked))
        ProviderQueryJob(providers, registry, "song1", results, "song1", "Harbour Lights", "Mira Vale", 213, "", { heard.add(it) })()
        assertEquals(listOf("Failing", "Last"), asked)
        assertEquals(listOf("LrcLib", "Last"), results.map { (it as LyricsResult).providerName })
        assertTrue((results[0] as LyricsResult).lyrics.startsWith("[00:01.00]Harbour lights"))
        assertEquals(results, heard)
        assertEquals(results, registry.cache["song1"])

        // LRCLIB switched off in the settings, and nothing found: the empty list is cached all the same.
        context.dataStore.edit { it[LrcLibLyricsProvider.enabledKey] = false }
        val none = mutableListOf<Any?>()
        ProviderQueryJob(listOf(LrcLibLyricsProvider), registry, "song2", none, "song2", "Harbour Lights", "Mira Vale", 213, "", { })()
        assertTrue(none.isEmpty())
        assertEquals(emptyList<Any?>(), registry.cache["song2"])
        context.dataStore.edit { it.remove(LrcLibLyricsProvider.enabledKey) }
    }

    @Test
    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    fun configLambdaSetsUpTheClientsAndJson() {
        val lastFm = HttpClientConfig<io.ktor.client.engine.HttpClientEngineConfig>()
        ConfigLambda(19)(lastFm)
        assertFalse(lastFm.expectSuccess)
        val strict = HttpClientConfig<io.ktor.client.engine.HttpClientEngineConfig>()
        ConfigLambda(14)(strict)
        assertTrue(strict.expectSuccess)

        val json = JsonFactory.create(ConfigLambda(17))
        assertTrue(json.configuration.ignoreUnknownKeys && json.configuration.encodeDefaults && !json.configuration.explicitNulls)
        val defaults = Json { ConfigLambda(11)(this) }
        assertTrue(defaults.configuration.isLenient && defaults.configuration.allowStructuredMapKeys)

        val descriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED) { ConfigLambda(9)(this) }
        val real = JsonElement.serializer().descriptor
        assertEquals((0 until real.elementsCount).map { real.getElementName(it) to real.getElementDescriptor(it).serialName },
            (0 until descriptor.elementsCount).map { descriptor.getElementName(it) to descriptor.getElementDescriptor(it).serialName })

        assertEquals("\"a \\\"b\\\"\":1", ConfigLambda(10)(java.util.AbstractMap.SimpleEntry<String, JsonElement>("a \"b\"", JsonPrimitive(1))))
        assertEquals(listOf(false, false, true, true), listOf("", "a", "7", "ab").map { ConfigLambda(12)(it) })
        assertEquals(listOf("0a", "ff"), listOf<Byte>(10, -1).map { ConfigLambda(23)(it) })
        assertEquals(FirstItemPosition(3, 40), ConfigLambda(24)(listOf(3, 40, 9)))
    }

    @Test
    fun providerElementRemeasuresWhenItsProviderIsSwapped() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val first: (Any?) -> Any? = { it }
        val provider = mutableStateOf(first)
        var measures = 0
        val policy = MeasurePolicy { _, constraints -> measures++; layout(constraints.minWidth, constraints.minHeight) {} }
        activity.setContent { Layout(Modifier.then(ProviderElement(provider.value)), policy) }
        Screen.settle()
        val before = measures
        assertTrue(before > 0)
        // The same provider in a new element is no change; another one, even an equal-looking one, is.
        assertEquals(ProviderElement(first), ProviderElement(first))
        assertNotEquals(ProviderElement(first), ProviderElement { it })
        Snapshot.withMutableSnapshot { provider.value = { it } }
        Screen.settle()
        assertTrue(measures > before)
    }

    @Test
    fun playlistLambdaKeysLocalAlbumsAndRewritesPlaylistPositions() = runBlocking<Unit> {
        val album = Podcast(AlbumEntity(id = "a1", title = "Tides", songCount = 1, duration = 200), emptyList())
        assertEquals("local_album_a1_1", PlaylistLambda(listOf(null, album), 0)(album))
        assertEquals("local_album_a1_-1", PlaylistLambda(emptyList(), 0)(album))

        val dao = (RuntimeEnvironment.getApplication() as App).database.dao
        withContext(Dispatchers.IO) {
            dao.insert(PlaylistEntity(id = "p1", name = "Mix"))
            listOf("s1", "s2", "s3").forEach { dao.insert(SongEntity(it, it)) }
            // Stored out of order: s3 at 0, s1 at 1, s2 at 1; the list's order is s1, s2, s3.
            dao.insert(PlaylistSongMap(playlistId = "p1", songId = "s3", position = 0))
            dao.insert(PlaylistSongMap(playlistId = "p1", songId = "s1", position = 1))
            dao.insert(PlaylistSongMap(playlistId = "p1", songId = "s2", position = 1))
            val maps = dao.playlistSongMaps("p1", 0).sortedBy { it.songId }
            val entries = maps.map { PlaylistSongEntry(it, null) }
            PlaylistLambda(entries, 2)(dao)
            assertEquals(listOf("s1" to 0, "s2" to 1, "s3" to 2), dao.playlistSongMaps("p1", 0).map { it.songId to it.position }.sortedBy { it.first })
        }
    }
}
