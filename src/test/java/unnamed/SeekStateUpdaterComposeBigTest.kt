// Seeking a transition: a new target restarts it at the fraction; a repeated settled target stops early.
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SeekStateUpdaterComposeBigTest {
    private fun seek(model: SeekViewModel, target: Any?, fraction: Float) = runBlocking {
        with(SeekStateUpdater(target, model.targetState.value, model, model.transition, fraction)) { invoke() }
    }

    @Test
    fun newTargetRestartsAtFractionAndOldTargetSettles() {
        val model = SeekViewModel("A", SeekAnimatable(1000L))
        model.targetState.value = "B"
        seek(model, "C", 0.25f)
        assertEquals("B", model.settledState.value)
        assertEquals("C", model.targetState.value)
        assertEquals("C", model.transition.target)
        assertEquals(0.25f, model.transition.animationFraction)
        assertEquals(250L, model.transition.playTimeNanos)
        assertEquals(Long.MIN_VALUE, model.syncStartTime)
    }

    @Test
    fun repeatedTargetOnlyMovesThePlayTimeOrStopsWhenSettled() {
        val model = SeekViewModel("A", SeekAnimatable(1000L))
        model.targetState.value = "B"
        model.pendingTarget = "X"
        model.syncState.active = true
        seek(model, "B", 0.5f)
        assertNull(model.pendingTarget)
        assertEquals(null, model.transition.target)
        assertEquals(500L, model.transition.playTimeNanos)
        assert(model.syncStartTime > 0L)

        val settled = SeekViewModel("A", SeekAnimatable(1000L))
        seek(settled, "A", 0.5f)
        assertEquals(0L, settled.transition.playTimeNanos)
    }
}
