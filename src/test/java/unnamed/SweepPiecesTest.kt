package unnamed

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.withContext
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sweep's merged pieces: a dialog's dismiss action, the joiner, the key filter, the positive check, a holder's position. */
@RunWith(RobolectricTestRunner::class)
class SweepPiecesTest {
    @Test
    fun dismissingRunsThePendingResultAndCallsOnDismissOnce() = runBlocking {
        val calls = mutableListOf<String>()
        val shouldDismiss = mutableStateOf(true)
        val onResult = mutableStateOf<(suspend () -> Unit)?>({ calls += "result" })
        val dismiss = ScopedDismissAction({ calls += "dismiss" }, onResult, this, shouldDismiss, 0)
        dismiss.invoke()
        yield()
        assertEquals(listOf("dismiss", "result"), calls)
        assertEquals(false, shouldDismiss.value)
        onResult.value = null
        dismiss.invoke()
        yield()
        assertEquals(2, calls.size)
    }

    @Test
    fun joinFilterAndCheck() {
        val sb = StringBuilder()
        ResultKind(", ").appendJoined(sb, listOf("a", 2, "c").iterator())
        assertEquals("a, 2, c", sb.toString())
        assertEquals("HALF_OPENED", ResultKind.HALF_OPENED.toString())

        val map = EntryMap(mapOf("x" to 1))
        val absent = NotContainsPredicate(map, 0)
        assertEquals(listOf("y"), listOf("x", "y").filter { absent.invoke(MapEntry(EntryKey(it))) as Boolean })

        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        assertEquals(listOf(true, false, false), listOf(2f, 0f, Float.NaN).map { PositiveFloatPredicate(2, null).invoke(it, done) })
    }

    @Test
    fun valuesPassBetweenNodesAndASelectionIsSet() {
        class Node(input: NodeValue?) : ValueNode() {
            var refreshed = 0
            init { inputValue = input }
            override val traverseKey = "k"
            override fun refresh() { refreshed++ }
        }
        val value = object : NodeValue {}
        val parent = Node(value)
        val child = Node(null)
        assertEquals(androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal, TreeNodeVisitor(parent, 0).invoke(child))
        TreeNodeVisitor(parent, 0).invoke(child)
        assertEquals(listOf(value, 1), listOf(child.currentValue, child.refreshed))
        TreeNodeVisitor(child, 1).invoke(parent)
        assertEquals(value, child.currentValue)

        val selection = TextSelection().apply { active = true }
        val heard = mutableListOf<Any?>()
        val state = object : LayoutState { override fun getListener(): (Any?) -> Any? = { heard += it } }
        StateUpdateCallback(object : EditHost { override fun getSelection() = selection }, 2, 9, ViewStateHolder(state, parent, null)).invoke()
        assertEquals(listOf(false, 2L, 9L), listOf(selection.active, selection.anchor, selection.focus))
        assertEquals(listOf<Any?>(selection), heard)
    }

    @Test
    fun aSizeAnimatesToItsTargetOrItsBound() = runBlocking {
        var time = 0L
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * time++)
        }
        val size = Animatable(Dp(0f), Dp.VectorConverter)
        size.updateBounds(upperBound = Dp(30f))
        withContext(clock) {
            updateVolume(VolumeAnimation(size, 12f), tween(100), 0)
            assertEquals(Dp(12f), size.value)
            updateVolume(VolumeAnimation(size, 12f), tween(100), 1)
            assertEquals(Dp(30f), size.value)
        }
    }

    @Test
    fun aHoldersPositionIsRecorded() {
        val view = View(RuntimeEnvironment.getApplication())
        view.layout(3, 7, 30, 40)
        val info = PositionInfo(1)
        info.recordPosition(object : RecyclerView.ViewHolder(view) {})
        assertEquals("<3 7>", info.toString())
        assertEquals(android.graphics.Point(3, 7), info.toOffset())
    }
}
