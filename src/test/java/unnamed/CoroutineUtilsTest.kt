@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.OnScrollChangedDispatcher
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.music.vivi.ComposeHost
import com.music.vivi.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Scrollable.kt's pieces in CoroutineUtils on a text field's scrollable state, as textFieldScrollable and ScrollableNode drive them. */
@RunWith(RobolectricTestRunner::class)
class CoroutineUtilsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val host = ComposeHost(activity)
    private val frames = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            time += 16_000_000
            return onFrame(time)
        }
    }

    /** A vertical text field's wrapper with 60 pixels of text hidden; its delegate scrolls only within them. */
    private fun textField(scrolled: MutableList<Float>): ScrollStateWrapper {
        val position = TextFieldScrollerPosition(Orientation.Vertical, 0f)
        position.update(Orientation.Vertical, Rect.Zero, 40, 100)
        return ScrollStateWrapper(ScrollableState {
            val used = (position.offset + it).coerceIn(0f, 60f) - position.offset
            position.offset += used
            scrolled += used
            used
        }, position)
    }

    /** The scrolling logic ScrollableNode keeps for the state (its default fling on the unity density, nothing nested, no overscroll). */
    private fun logic(state: ScrollableState) = ScrollingLogic(
        state, null, DefaultFlingBehavior(splineBasedDecay(CoroutineUtils.longFactory)), Orientation.Vertical, false,
        NestedScrollDispatcher(), object : OnScrollChangedDispatcher { override fun dispatchScrollDeltaInfo(delta: Offset) {} }, { true },
    )

    @Test
    fun semanticsScrollByAnimatesToTheOffsetAndReturnsWhatTheStateConsumed() {
        val scrolled = mutableListOf<Float>()
        val consumed = runBlocking(frames) { CoroutineUtils.measureElapsed(logic(textField(scrolled)), Offset(0f, 100f).packedValue) }
        assertEquals(Offset(0f, 60f), consumed) // only 60 pixels were hidden
        assertEquals(60f, scrolled.sum(), 0.01f)
        assert(scrolled.size > 1) // one step a frame
    }

    @Test
    fun onlyTheOffsetOnTheLogicsAxisScrolls() {
        val scrolled = mutableListOf<Float>()
        val consumed = runBlocking(frames) { CoroutineUtils.measureElapsed(logic(textField(scrolled)), Offset(50f, 30f).packedValue) }
        assertEquals(Offset(0f, 30f), consumed)
        assertEquals(30f, scrolled.sum(), 0.01f)
    }

    @Test
    fun theScrollableElementScrollsTheTextFieldOnlyWhenEnabled() {
        val scrolled = mutableListOf<Float>()
        val field = textField(scrolled)
        for (enabled in listOf(false, true)) {
            host.show { Box(Modifier.size(40.dp).then(CoroutineUtils.newBufferedCollector(field, Orientation.Vertical, enabled, false, MutableInteractionSource()))) }
            val scrollBy = Screen.nodes(host.view).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) }
            if (!enabled) assertNull(scrollBy) else scrollBy!!.action!!.invoke(0f, 30f)
        }
        repeat(60) { host.clock.sendFrame(it * 16_000_000L); Screen.settle() } // the action animates the scroll over frames
        assertEquals(30f, scrolled.sum(), 0.01f)
    }
}
