package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.currentComposer
import com.music.vivi.ComposeHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Library bodies of the sweep, run as their libraries run them. */
@RunWith(RobolectricTestRunner::class)
class SweepLibBodiesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private val frames = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            time += 16_000_000
            return onFrame(time)
        }
    }

    /** Drags an A (0) / B (100) anchored state by [delta], then flings it at [velocity] through Utils' fling behaviour. */
    private fun flingAfter(delta: Float, velocity: Float): Float {
        val state = AnchoredDraggableState("A", DraggableAnchors { "A" at 0f; "B" at 100f })
        lateinit var fling: TargetedFlingBehavior
        ComposeHost(activity).show { fling = Utils.rememberFlowState(state, Utils.defaultSizer, null, currentComposer, 0, 4) }
        state.dispatchRawDelta(delta)
        val scope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float = state.dispatchRawDelta(pixels)
        }
        runBlocking(frames) { with(fling) { scope.performFling(velocity) } }
        return state.requireOffset()
    }

    @Test
    fun flingBehaviorSnapsToTheNearerAnchorPastHalfway() {
        assertEquals(100f, flingAfter(60f, 0f), 0.01f)
        assertEquals(0f, flingAfter(40f, 0f), 0.01f)
    }

    @Test
    fun aFastFlingPassesTheThresholdTowardsItsDirection() {
        assertEquals(100f, flingAfter(20f, 5000f), 0.01f)
    }
}
