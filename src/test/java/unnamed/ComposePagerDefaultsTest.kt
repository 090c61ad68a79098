// Tests of the pager state defaults in LayoutDefaults.
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.pager.PagerMeasureResult
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import com.music.vivi.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposePagerDefaultsTest {
    @Test
    fun rememberedStateReadsTheLatestPageCount() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val count = mutableIntStateOf(5)
        val states = mutableListOf<PagerState>()
        activity.setContent {
            val n = count.intValue
            states += LayoutDefaults.rememberScrollState({ n }, currentComposer)
        }
        Screen.settle()
        assertEquals(5, states.last().pageCount)
        count.intValue = 7
        Screen.settle()
        assertEquals(7, states.last().pageCount)
        assertEquals(1, states.toSet().size)
    }

    @Test
    fun maxScrollOffsetLeavesTheViewportAndNeverGoesBelowZero() {
        val viewport = object : MeasureResult {
            override val width = 400
            override val height = 50
            override val alignmentLines = emptyMap<AlignmentLine, Int>()
            override fun placeChildren() {}
        }
        val layout = PagerMeasureResult(emptyList(), 100, 10, 0, Orientation.Horizontal, 0, 400, false, 0, null, null, 0f, 0, false,
            SnapPosition.Start, viewport, false, emptyList(), emptyList(), CoroutineScope(Dispatchers.Unconfined))
        assertEquals(0L, LayoutDefaults.getItemOffset(layout, 3))
        assertEquals(140L, LayoutDefaults.getItemOffset(layout, 5))
    }
}
