package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNode.LayoutState
import androidx.compose.ui.node.Owner
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.music.vivi.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** LayoutPassLambda's three lookahead steps, run on a real LookaheadScope's layout nodes inside the snapshot observation and layout state the library runs its own copies in. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@RunWith(RobolectricTestRunner::class)
class LayoutPassLambdaTest {
    private val host = ComposeHost(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
    private val lookaheadConstraints = mutableListOf<Constraints>()
    private var lookaheadPlacements = 0
    private val counted = Modifier.layout { measurable, constraints ->
        if (isLookingAhead) lookaheadConstraints += constraints
        val placeable = measurable.measure(constraints)
        val ahead = isLookingAhead
        layout(placeable.width, placeable.height) { if (ahead) lookaheadPlacements++; placeable.place(0, 0) }
    }
    private val owner: Owner

    init {
        host.show { LookaheadScope { Box { Box(counted.size(10.dp)); Box(Modifier.size(6.dp)) } } }
        owner = host.view.getChildAt(0) as Owner
    }

    private val parent: LayoutNode get() = generateSequence(listOf(owner.root)) { it.flatMap { node -> node.children } }
        .takeWhile { it.isNotEmpty() }.flatten().first { it.children.size == 2 }
    private val leaf get() = parent.children[0]

    private fun runIn(node: LayoutNode, state: LayoutState, kind: Int) {
        node.layoutDelegate.layoutState = state
        owner.snapshotObserver.observeLayoutSnapshotReads(node) { LayoutPassLambda(node.layoutDelegate.lookaheadPassDelegate!!, kind).invoke() }
        node.layoutDelegate.layoutState = LayoutState.Idle
    }

    @Test
    fun layingOutChildrenPlacesEachChildAheadInOrder() {
        runIn(parent, LayoutState.LookaheadLayingOut, 0)
        assertEquals(listOf(0, 1), parent.children.map { it.layoutDelegate.lookaheadPassDelegate!!.placeOrder })
        assertEquals(2, parent.layoutDelegate.nextChildLookaheadPlaceOrder)
        assertTrue(parent.children.all { it.layoutDelegate.lookaheadPassDelegate!!.isPlaced })
    }

    @Test
    fun measuringAheadUsesTheConstraintsTheNodeWasLastMeasuredWith() {
        val before = lookaheadConstraints.size
        runIn(leaf, LayoutState.LookaheadMeasuring, 1)
        assertEquals(before + 1, lookaheadConstraints.size)
        assertEquals(leaf.layoutDelegate.lookaheadPassDelegate!!.lastConstraints, lookaheadConstraints.last())
    }

    @Test
    fun placingAheadPlacesTheNodeThroughItsParentsScope() {
        val placedBefore = lookaheadPlacements
        runIn(leaf, LayoutState.LookaheadLayingOut, 2)
        assertEquals(placedBefore + 1, lookaheadPlacements)
    }
}
