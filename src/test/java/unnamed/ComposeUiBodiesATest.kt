@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.InputDevice
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.dp
import com.music.vivi.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

/** Compose UI bodies standing as classes of their own: the canvas operations, the hover icon node and the vector painter, each doing its work. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeUiBodiesATest {
    @Before
    fun unblockCompose() = Screen.unblockComposeDispatchers()

    @Test
    fun clippingToARectKeepsLaterDrawingInsideIt() {
        val bitmap = ImageBitmap(40, 40)
        val canvas = Canvas(bitmap)
        val ops = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CanvasOps::class.java)) { _, method, args ->
            val edges = args.take(4).map { it as Float }
            when (method.name) {
                "n" -> canvas.clipRect(edges[0], edges[1], edges[2], edges[3], if (args[4] == 1) ClipOp.Intersect else ClipOp.Difference)
                "f" -> canvas.drawRect(edges[0], edges[1], edges[2], edges[3], args[4] as Paint)
            }
            null
        } as CanvasOps
        CanvasOps.q(ops, Rect(10f, 10f, 20f, 20f))
        ops.f(0f, 0f, 40f, 40f, Paint().apply { color = Color.Red })
        val pixels = bitmap.asAndroidBitmap()
        assertEquals(android.graphics.Color.RED, pixels.getPixel(15, 15))
        assertEquals(0, pixels.getPixel(5, 5))
        assertEquals(0, pixels.getPixel(25, 15))
    }

    private class IconNode(icon: PointerIcon, val shown: MutableList<PointerIcon?>) : PointerFocusNode(icon, null) {
        override val traverseKey = "hoverIcon"
        override fun applyFocus(focusNode: PointerIcon?) { shown += focusNode }
        override fun matchesKey(pointerType: Int) = pointerType == 2
    }

    private class IconElement(val icon: PointerIcon, val shown: MutableList<PointerIcon?>) : ModifierNodeElement<IconNode>() {
        override fun create() = IconNode(icon, shown)
        override fun update(node: IconNode) {}
        override fun equals(other: Any?) = other === this
        override fun hashCode() = icon.hashCode()
    }

    @Test
    fun aMouseOverNestedHoverNodesShowsTheInnermostIconAndTheOuterOneOnLeavingTheInner() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clock = BroadcastFrameClock()
        val recomposer = Recomposer(Dispatchers.Main + clock).also {
            CoroutineScope(Dispatchers.Main + clock).launch { it.runRecomposeAndApplyChanges() }
        }
        val shown = mutableListOf<PointerIcon?>()
        val view = ComposeView(activity).apply { setParentCompositionContext(recomposer) }
        activity.setContentView(view, android.view.ViewGroup.LayoutParams(-2, -2))
        view.setContent {
            Box(Modifier.size(100.dp).then(IconElement(PointerIcon.Hand, shown))) {
                Box(Modifier.size(50.dp).then(IconElement(PointerIcon.Text, shown)))
            }
        }
        repeat(3) {
            Snapshot.sendApplyNotifications()
            Screen.settle()
            clock.sendFrame(System.nanoTime())
            Screen.settle()
        }
        val root = view.getChildAt(0)
        (root as ViewRootForTest).measureAndLayoutForTest()
        val density = activity.resources.displayMetrics.density
        fun hover(action: Int, x: Float, y: Float) {
            val properties = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_MOUSE }
            val coords = MotionEvent.PointerCoords().apply { this.x = x * density; this.y = y * density }
            val time = android.os.SystemClock.uptimeMillis()
            root.dispatchGenericMotionEvent(MotionEvent.obtain(time, time, action, 1, arrayOf(properties), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0))
            Screen.settle()
        }
        hover(MotionEvent.ACTION_HOVER_ENTER, 20f, 20f)
        assertEquals(PointerIcon.Text, shown.last())
        hover(MotionEvent.ACTION_HOVER_MOVE, 80f, 80f)
        assertEquals(PointerIcon.Hand, shown.last())
        hover(MotionEvent.ACTION_HOVER_EXIT, 120f, 120f)
        assertEquals(null, shown.last())
    }

    @Test
    fun theVectorPainterDrawsItsVectorMirroredOnlyInRightToLeftWhenAskedAndTakesAGivenColorFilter() {
        val root = GroupComponent().apply {
            insertAt(0, PathComponent().apply {
                pathData = PathData { moveTo(0f, 0f); lineTo(20f, 0f); lineTo(20f, 40f); lineTo(0f, 40f); close() }
                fill = SolidColor(Color.Red)
            })
        }
        val painter = ImagePainterNode(root)
        painter.painter.viewportSize = Size(40f, 40f)
        fun draw(direction: LayoutDirection, filter: androidx.compose.ui.graphics.ColorFilter? = null): android.graphics.Bitmap {
            val bitmap = ImageBitmap(40, 40)
            CanvasDrawScope().draw(Density(1f), direction, Canvas(bitmap), Size(40f, 40f)) {
                with(painter) { draw(Size(40f, 40f), colorFilter = filter) }
            }
            return bitmap.asAndroidBitmap()
        }
        painter.isRtl.value = true
        val ltr = draw(LayoutDirection.Ltr)
        assertEquals(android.graphics.Color.RED, ltr.getPixel(5, 20))
        assertEquals(0, ltr.getPixel(35, 20))
        val rtl = draw(LayoutDirection.Rtl)
        assertEquals(0, rtl.getPixel(5, 20))
        assertEquals(android.graphics.Color.RED, rtl.getPixel(35, 20))
        painter.isRtl.value = false
        assertEquals(android.graphics.Color.RED, draw(LayoutDirection.Rtl).getPixel(5, 20))
        val tinted = draw(LayoutDirection.Ltr, androidx.compose.ui.graphics.ColorFilter.tint(Color.Blue))
        assertEquals(android.graphics.Color.BLUE, tinted.getPixel(5, 20))
    }
}
