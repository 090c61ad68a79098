// The small sweep pieces: token, range marks, queued steps, swipe actions, slot resolving and the file task's frame.
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.ui.unit.LayoutDirection
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class SmallSweepPiecesTest {
    @Test
    fun tokenIsLpAndANonNegativeNumber() {
        val token = RandomTokenGenerator.generateToken()
        assertTrue(token.startsWith("LP"))
        assertTrue(token.substring(2).toLong() >= 0)
    }

    @Test
    fun rangeMarkerClassifiesKindOneSegmentsAgainstTheBounds() {
        val segments = Array(8) { Segment(it, 0f).apply { kind = if (it == 7) 0 else 1 } }
        val temp = ArrayList<Any?>(List(8) { null })
        val leftMin = BooleanHolder()
        val leftMinId = IntHolder(100)
        val rightMax = BooleanHolder()
        val rightMaxId = IntHolder(-1)
        val marker = RangeMarker(IntHolder(2), IntHolder(2), IntHolder(5), IntHolder(5), segments, temp, leftMin, leftMinId, rightMax, rightMaxId)
        for (index in listOf(6, 1, 3, 7)) marker.invoke(index, AnimationState(0f))
        assertEquals(TangentState.TANGENT, temp[6])
        assertEquals(TangentState.NOT_TANGENT, temp[1])
        assertEquals(TangentState.INVALID, temp[3])
        assertEquals(null, temp[7])
        assertTrue(leftMin.value && rightMax.value)
        assertEquals(6, leftMinId.value)
        assertEquals(1, rightMaxId.value)
    }

    @Test
    fun sequentialRunnerRunsEachQueuedStepInOrder() = runBlocking {
        val source = object : EventSource {}
        val seen = mutableListOf<String>()
        val runner = SequentialRunner()
        runner.queue.elements[0] = RunnableStep { seen += "a${it.kind}"; assertSame(source, it.source) }
        runner.queue.elements[1] = RunnableStep { seen += "b${it.kind}" }
        runner.queue.size = 2
        runner.runAll(source)
        assertEquals(listOf("a10", "b10"), seen)
    }

    @Test
    fun swipeMapperQueuesTheStateHandlersActionWhenThePredicateAccepts() {
        val density = object : MeasureScope {
            override val density = 2f
            override val fontScale = 1f
            override val layoutDirection = LayoutDirection.Ltr
        }
        val bounds = SwipeBounds()
        val first = object : ActionHandler {}
        val third = object : ActionHandler {}
        val actions = ActionList()
        var accept = true
        val mapper = SwipeActionMapper({ bounds }, object : Mapper { override fun invoke(p1: Any?) = accept }, { SwipeConfig(56f) }, actions, first, density, 300L, null, third)
        mapper.invoke(SwipeState.FIRST)
        mapper.invoke(SwipeState.SECOND)
        mapper.invoke(SwipeState.THIRD)
        accept = false
        mapper.invoke(SwipeState.FIRST)
        assertEquals(listOf(10, 1), actions.map { it.priority })
        assertSame(third, actions[1].handler)
        assertEquals(112, actions[0].sizePx)
        assertEquals(840, actions[0].maxPx)
    }

    @Test
    fun slotResolverRecordsThenBuildsOnGradedBits() {
        val owner = SlotOwner()
        val info = SlotInfo(true, false, true)
        val factory = ProviderFactory { _, _, _, _, _, next -> next }
        val resolver = SlotResolver(true, owner, "key", info, factory, null)
        val created = resolver.resolve("v", 3, null, null, null)
        assertEquals(3, created.index)
        assertEquals(5, created.bits)
        assertEquals(null, owner.records.single().second)
        val existing = IntProvider("w", 1, 6)
        assertSame(existing, SlotResolver(false, owner, "key", info, factory, null).resolve("w", 1, existing, null, null))
        assertEquals(4, existing.bits)
        assertEquals(1, owner.records.size)
    }

    @Test
    fun fileTaskResumesThroughItsFrameAndGivesTheFileBack() = runBlocking {
        val file = File("song.m4a")
        var stepped: File? = null
        val step: suspend (File) -> Unit = { yield(); stepped = it }
        @Suppress("UNCHECKED_CAST")
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { FileTasks.run(file, step as Function2<Any?, Any?, Any?>, it) }
        assertSame(file, result)
        assertSame(file, stepped)
    }

    @Test
    fun speedAdjustmentSnapsOrAnimatesWithTheSpecOfTheCurrentLevel() = runBlocking {
        var now = 0L
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++now)
        }
        val holder = SpeedHolder(0f)
        speedAdjustment(0, holder, 0.5f, false, TweenSpec(), null)
        assertEquals(Speed(0.5f), holder.valueState.value)
        assertEquals(0L, now)
        val steps = SpeedSteps(0f, 0.5f, 2f, 3f)
        withContext(clock) { speedAdjustment(1, holder, 2f, true, SpringSpec(), steps) }
        assertEquals(Speed(2f), holder.valueState.value)
        assertTrue(now > 1)
        val frames = now
        withContext(clock) { speedAdjustment(1, holder, 2f, true, SpringSpec(), steps) }
        assertEquals(frames, now)
        try {
            withContext(clock) { speedAdjustment(1, holder, 1f, true, SpringSpec(), null) }
            fail()
        } catch (expected: RuntimeException) {
        }
    }
}
