package unnamed

import com.materialkolor.dynamiccolor.ColorSpec2021
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.dynamiccolor.ToneDeltaPair
import com.materialkolor.hct.Hct
import com.materialkolor.scheme.SchemeTonalSpot
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

// Robolectric: kotlin.random reads android.os.Build's SDK level, which only its sandbox can load.
@RunWith(RobolectricTestRunner::class)
class KotlinLibPiecesTest {
    @Test
    fun xorShiftRandomGivesTheXorWowSequenceOfKotlinsSeededRandom() {
        val seed = 0x1234_5678_9abcL
        val low = seed.toInt()
        val high = (seed shr 32).toInt()
        val random = XorShiftRandom().apply {
            x = low; y = high; z = 0; w = 0; v = low.inv(); counter = (low shl 10) xor (high ushr 4)
            repeat(64) { nextInt() }
        }
        val kotlins = Random(seed)
        assertEquals(List(8) { kotlins.nextInt() }, List(8) { random.nextInt() })
        assertEquals(List(8) { kotlins.nextBits(5) }, List(8) { random.nextBits(5) })
        assertEquals(List(8) { kotlins.nextInt(1, 7) }, List(8) { random.nextInt(1, 7) })
        assertEquals(0, random.nextBits(0))
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Test
    fun listParseModesReadJsonStreamsAsTheLibrarysModeOfTheSameName() {
        fun read(text: String, mode: ListParseMode) =
            Json.decodeToSequence(text.byteInputStream(), Int.serializer(), DecodeSequenceMode.valueOf(mode.name)).toList()
        assertEquals(DecodeSequenceMode.entries.map { it.name }, ListParseMode.entries.map { it.name })
        assertEquals(listOf(1, 2, 3), read("1 2\n3", ListParseMode.WHITESPACE_SEPARATED))
        assertEquals(listOf(1, 2, 3), read("[1, 2, 3]", ListParseMode.ARRAY_WRAPPED))
        assertEquals(listOf(1, 2, 3), read("[1, 2, 3]", ListParseMode.AUTO_DETECT))
        assertEquals(listOf(1, 2, 3), read("1 2 3", ListParseMode.AUTO_DETECT))
        assertThrows(Exception::class.java) { read("1 2 3", ListParseMode.ARRAY_WRAPPED) }
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun jobCancellationExceptionCancelsARealJobAndComparesByMessageJobAndCause() {
        val job = Job()
        val stop = JobCancellationException("stopped", null, job)
        job.cancel(stop)
        assertTrue(job.isCancelled)
        assertSame(stop, job.getCancellationException())
        assertEquals(0, stop.stackTrace.size)
        assertEquals("unnamed.JobCancellationException: stopped; job=$job", stop.toString())
        assertEquals(JobCancellationException("stopped", null, job), stop)
        assertEquals(JobCancellationException("stopped", null, job).hashCode(), stop.hashCode())
        assertNotEquals(JobCancellationException("stopped", null, Job()), stop)
        val cause = IllegalStateException("why")
        val jobless = JobCancellationException("stopped", cause, null)
        assertSame(cause, jobless.cause)
        assertEquals(JobCancellationException("stopped", cause, null), jobless)
        assertNotEquals(JobCancellationException("stopped", null, null), jobless)
        assertTrue(jobless.toString().endsWith("; job=NULL"))
    }

    @Test
    fun lazyIterableFiltersOnlyWhileIteratedKeepingItemsWhosePredicateMatchesItsFlag() {
        val tested = mutableListOf<Any?>()
        val evens = LazyIterable(sequenceOf(1, 2, 3, 4), true) { tested.add(it); it as Int % 2 == 0 }
        assertTrue(tested.isEmpty())
        assertEquals(listOf(2, 4), evens.toList())
        assertEquals(listOf(1, 2, 3, 4), tested)
        assertEquals(listOf(1, 3), LazyIterable(sequenceOf(1, 2, 3, 4), false) { it as Int % 2 == 0 }.toList())
        assertEquals(listOf(2, 4), (IteratorGetter.INSTANCE.invoke(evens) as Iterator<*>).asSequence().toList())
        val none = LazyIterable(emptySequence<Any?>(), true) { true }.iterator()
        assertFalse(none.hasNext())
        assertThrows(NoSuchElementException::class.java) { none.next() }
    }

    @Test
    fun itemPlacementMapperGivesEachKindTheTonePairOfItsColourInTheLibrarysSpec() {
        val spec = ColorSpec2021()
        val scheme = SchemeTonalSpot(Hct.fromInt(0xff6750a4.toInt()), false, 0.0)
        val colours = mapOf<Int, DynamicColor>(
            0 to spec.primaryFixed(), 1 to spec.primaryFixedDim(), 2 to spec.primary(), 4 to spec.primaryContainer(),
            3 to spec.secondaryFixed(), 11 to spec.secondaryFixedDim(), 5 to spec.secondary(), 8 to spec.secondaryContainer(),
            10 to spec.tertiaryFixed(), 12 to spec.tertiaryFixedDim(), 6 to spec.tertiaryContainer(), 13 to spec.tertiary(),
            7 to spec.error(), 9 to spec.errorContainer()
        )
        fun ToneDeltaPair.parts() = listOf(roleA.name, roleB.name, delta, polarity, stayTogether, deltaConstraint)
        for ((kind, colour) in colours) {
            assertEquals("kind $kind", colour.toneDeltaPair!!(scheme)!!.parts(), (ItemPlacementMapper(spec, kind).invoke(scheme) as ToneDeltaPair).parts())
        }
        assertThrows(NullPointerException::class.java) { ItemPlacementMapper(spec, 0).invoke(null) }
    }
}
