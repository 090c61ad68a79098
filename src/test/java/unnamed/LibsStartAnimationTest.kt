package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibsStartAnimationTest {
    // A frame every 100 ms.
    private class Frames : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            yield()
            time += 100_000_000L
            return onFrame(time)
        }
    }

    @Test
    fun startValueLoopsLinearlyFromStartToOneAboveAndRestarts() = runBlocking(Frames()) {
        val node = AnimatedNode(Animatable(0f))
        val seen = mutableListOf<Float>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { node.runStartAxisAnimation(2f, 1000) }
        repeat(25) {
            yield()
            seen += node.offset
        }
        job.cancel()
        val animatable = node.animatableStart!!
        assertEquals(2f, animatable.lowerBound)
        assertEquals(3f, animatable.upperBound)
        assertTrue(seen.all { it in 2f..3f })
        // The value climbs a tenth per 100 ms frame and falls back to the start after each second.
        assertTrue(seen.zipWithNext().any { (a, b) -> b < a })
        assertTrue(seen.any { it in 2.45f..2.55f })
    }

    @Test
    fun nothingRunsWithoutAnAnimatable() = runBlocking {
        val node = AnimatedNode(null)
        node.runStartAxisAnimation(2f, 1000)
        assertEquals(0f, node.offset)
    }
}
