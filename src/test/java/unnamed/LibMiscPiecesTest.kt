package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class LibMiscPiecesTest {
    @Test
    fun exifValuesRoundTripInEitherByteOrder() {
        val bytes = ByteArrayOutputStream()
        val out = ByteOrderedOutputStream(bytes, ByteOrder.LITTLE_ENDIAN)
        out.writeInt(0x12345678)
        out.writeUnsignedShort(0xFFFF)
        out.byteOrder = ByteOrder.BIG_ENDIAN
        out.writeUnsignedInt(0xFFFFFFFFL)
        assertEquals("78563412ffffffffffff", bytes.toByteArray().joinToString("") { "%02x".format(it) })
        assertThrows(IllegalArgumentException::class.java) { out.writeUnsignedInt(0x1_0000_0000L) }
        assertThrows(IllegalArgumentException::class.java) { out.writeUnsignedShort(0x10000) }

        val input = PositionTrackingDataInput(bytes.toByteArray())
        input.order = ByteOrder.LITTLE_ENDIAN
        assertEquals(0x12345678, input.readInt())
        assertEquals(0xFFFF, input.readUnsignedShort())
        input.order = ByteOrder.BIG_ENDIAN
        assertEquals(-1, input.readInt())
        assertEquals(10, input.position)
        assertThrows(EOFException::class.java) { input.skipFully(1) }
    }

    @Test
    fun indexSelectorsPickSiblingsByElementIndex() {
        val list = Jsoup.parse("<ul><li>a</li> <li>b</li> <li>c</li></ul>").selectFirst("ul")!!
        assertEquals(listOf("b"), list.select(IndexSelector(1, 0)).map { it.text() })
        assertEquals(listOf("b", "c"), list.select(IndexSelector(0, 1)).map { it.text() })
        assertEquals(listOf("a", "b"), list.select(IndexSelector(2, 2)).map { it.text() })
        assertEquals(":gt(0)", IndexSelector(0, 1).toString())
    }

    @Test
    fun savedStateKeepsBundleTypesAndFeedsItsFlowsAndLiveData() {
        val store = SavedStateStore(mapOf("query" to "jazz"))
        assertEquals("jazz", store.restoreValue("query"))
        val flag = store.getMutableState("shuffle")
        assertEquals(false, flag.value)
        store.saveValue(true, "shuffle")
        assertEquals(true, flag.value)
        val live = MutableLiveData<Any?>()
        store.valueProviders["volume"] = live
        store.saveValue(7, "volume")
        assertEquals(7, live.value)
        assertEquals(7, store.restoreValue("volume"))
        val error = assertThrows(IllegalArgumentException::class.java) { store.saveValue(Any(), "bad") }
        assertEquals("Can't put value with type class java.lang.Object into saved state", error.message)
    }

    @Test
    fun orderedSetIsWalkedInInsertionOrder() {
        val next = { i: Int -> i.toLong() shl 31 }
        // inserted c (slot 2), then a (slot 0), then b (slot 1)
        val cache = NodeCache(arrayOf("a", "b", "c"), longArrayOf(next(1), next(Int.MAX_VALUE), next(0)), 2)
        val visiting = IntervalCalculator()
        val seen = mutableListOf<Pair<Any?, Int>>()
        for (element in WaveformSampler(cache, visiting).sample()) seen += element to visiting.index
        assertEquals(listOf("c" to 2, "a" to 0, "b" to 1), seen)
    }

    @Test
    fun providersHandOutTheirInstanceAndSignInReadsItsPrefs() {
        val supplier = ConstantSupplier("graph")
        assertEquals("graph", (supplier as dagger.Lazy<*>).get())
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("defaultGoogleSignInAccount", "me").commit()
        assertEquals("me", SignInPrefs(app).getString("defaultGoogleSignInAccount"))
        assertEquals(null, SignInPrefs(app).getString("missing"))
    }

    @Test
    fun mediatorWatchesItsSourcesOnlyWhileItIsObserved() {
        val source = MutableLiveData<Int>()
        val mediator = ActiveObserverSet()
        val got = mutableListOf<Any?>()
        mediator.observers.putIfAbsent(source, SourceEntry(source, Observer<Any?> { got += it }))
        val watcher = Observer<Any?> {}
        mediator.observeForever(watcher)
        assertTrue(source.hasObservers())
        source.value = 5
        assertEquals(listOf<Any?>(5), got)
        mediator.removeObserver(watcher)
        assertFalse(source.hasObservers())
        source.value = 6
        assertEquals(listOf<Any?>(5), got)
    }
}
