@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Strategy
import androidx.compose.material3.carousel.calculateCurrentScrollOffset
import androidx.compose.material3.carousel.calculateMaxScrollOffset
import androidx.compose.material3.carousel.multiBrowseKeylineList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import com.music.vivi.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The carousel item placement (CurveRenderer) over material3's carousel state and strategy. */
@RunWith(RobolectricTestRunner::class)
class ComposeCarouselPiecesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val strategy = Strategy(multiBrowseKeylineList(Density(1f), 300f, 200f, 0f, 5, 40f, 56f), 300f, 0f, 0f, 0f)

    /** Places item [index] of a five-item carousel at [current] and returns its draw info. */
    private fun place(current: Int, index: Int, segments: SegmentState): AnimatedRectHolder {
        val holder = AnimatedRectHolder()
        val state = CarouselState(current, 0f) { 5 }
        val size = strategy.itemMainAxisSize.toInt()
        com.music.vivi.ComposeHost(activity).show {
            Layout({ Box {} }) { measurables, _ ->
                val placeable = measurables[0].measure(Constraints.fixed(size, 100))
                layout(placeable.width, placeable.height) {
                    CurveRenderer(state, segments, index, false, size.toFloat(), 100f, holder, placeable, 0f, RectangleShape, false).invoke(this)
                }
            }
        }
        return holder
    }

    @Test
    fun theFocalItemKeepsItsWholeRectAndASmallItemIsMasked() {
        val segments = SegmentState(strategy)
        val focal = place(0, 0, segments)
        assertSame(strategy.defaultKeylines, segments.cachedSegments)
        assertEquals(strategy.itemMainAxisSize, focal.scaleValue.floatValue, 0.01f)
        assertEquals(Rect(0f, 0f, strategy.itemMainAxisSize, 100f), focal.currentRect())
        val small = place(0, 2, segments)
        val width = small.scaleValue.floatValue
        assertEquals(small.alphaValue.floatValue <= width && width < strategy.itemMainAxisSize, true)
        assertEquals(Rect((strategy.itemMainAxisSize - width) / 2, 0f, (strategy.itemMainAxisSize + width) / 2, 100f), small.currentRect())
    }

    @Test
    fun atTheEndTheKeylinesAreTheStrategysEndSteps() {
        val segments = SegmentState(strategy)
        place(4, 4, segments)
        val state = CarouselState(4, 0f) { 5 }
        val expected = strategy.getKeylineListForScrollOffset(calculateCurrentScrollOffset(state, strategy), calculateMaxScrollOffset(state, strategy), false)
        assertNotEquals(strategy.defaultKeylines, segments.cachedSegments)
        assertEquals(expected, segments.cachedSegments)
    }
}
