package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.pointerInput
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.paint
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp
import com.music.vivi.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The fixed content scale, the density with a font scale curve, the date picker colors and the drag end callback. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeScaleDensityTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun draw() {
        Screen.settle()
        val view = activity.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /** A 10 x 10 painter that records the size it is drawn at. */
    private class SizeRecorder : Painter() {
        var drawn = Size.Unspecified
        override val intrinsicSize = Size(10f, 10f)
        override fun DrawScope.onDraw() {
            drawn = size
            drawRect(Color.Red)
        }
    }

    @Test
    fun theFixedScaleDrawsAPainterAtItsOwnSize() {
        val fixed = SizeRecorder()
        val filled = SizeRecorder()
        activity.setContent {
            Box(Modifier.size(40.dp()).paint(fixed, alignment = Alignment.TopStart, contentScale = FixedScale()))
            Box(Modifier.size(40.dp()).paint(filled, contentScale = ContentScale.FillBounds))
        }
        draw()
        assertEquals(Size(10f, 10f), fixed.drawn)
        assertNotEquals(Size(10f, 10f), filled.drawn)
        assertEquals(Size(8f, 6f), Size(8f, 6f) * (FixedScale() as ContentScale).computeScaleFactor(Size(8f, 6f), Size(100f, 50f)))
    }

    private fun Int.dp() = with(activity.resources.displayMetrics) { androidx.compose.ui.unit.Dp(this@dp / density) }

    /** Sp to dp through a curve that triples, as a large font setting would scale. */
    private val tripling = object : FontScaleConverter {
        override fun convertSpToDp(sp: Float) = sp * 3f
        override fun convertDpToSp(dp: Float) = dp / 3f
    }

    @Test
    fun aDensityWithAConverterSizesSpThroughItsCurve() {
        val density = DensityWithConverter(1f, 3f, FontScaleMapper(tripling))
        var width = 0
        activity.setContent {
            CompositionLocalProvider(LocalDensity provides density) {
                Box(Modifier.size(with(LocalDensity.current) { 10.sp.toDp() }).onSizeChanged { width = it.width })
            }
        }
        Screen.settle()
        assertEquals(30, width)
        with(density) {
            assertEquals(10.sp, androidx.compose.ui.unit.Dp(30f).toSp())
            assertEquals(30f, 10.sp.toPx())
            assertThrows(IllegalStateException::class.java) { 1.em.toDp() }
        }
        assertEquals(density, DensityWithConverter(1f, 3f, FontScaleMapper(tripling)))
        assertEquals(density.hashCode(), DensityWithConverter(1f, 3f, FontScaleMapper(tripling)).hashCode())
        assertNotEquals(density, DensityWithConverter(1f, 2f, FontScaleMapper(tripling)))
    }

    @Test
    fun datePickerColorsCompareByTheirColors() {
        fun palette(first: Long, sixth: Long) = ColorPalette(first, 2, 3, 4, 5, sixth, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, null)
        assertEquals(palette(1, 6), palette(1, 6))
        assertEquals(palette(1, 6).hashCode(), palette(1, 6).hashCode())
        assertNotEquals(palette(1, 6), palette(0, 6))
        assertNotEquals(palette(1, 6).hashCode(), palette(0, 6).hashCode())
    }

    @Test
    fun aDragEndConfirmsTheSelectionObserver() {
        val calls = mutableListOf<String>()
        val listener = object : SelectionListener {
            override fun onConfirm() { calls += "confirm" }
            override fun onCancel() { calls += "cancel" }
        }
        @Suppress("UNCHECKED_CAST")
        activity.setContent {
            Box(Modifier.size(200.dp()).pointerInput(Unit) {
                detectDragGestures(
                    onDragEnd = CancelCallback(listener, 0) as () -> Unit,
                    onDragCancel = CancelCallback(listener, 1) as () -> Unit,
                ) { _, _ -> }
            })
        }
        Screen.settle()
        val view = activity.window.decorView
        fun touch(action: Int, x: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, x, 10f, 0))
            Screen.settle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 60f)
        touch(MotionEvent.ACTION_MOVE, 120f)
        touch(MotionEvent.ACTION_UP, 120f)
        assertEquals(listOf("confirm"), calls)
        CancelCallback(listener, 1).invoke()
        assertEquals(listOf("confirm", "cancel"), calls)
    }
}
