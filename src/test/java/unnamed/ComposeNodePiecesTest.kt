package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.IntSize
import com.music.vivi.ComposeHost
import com.music.vivi.Screen
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The plain text, subcompose image and indication elements, each in a composition, and the press handler's call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeNodePiecesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private class SizedPainter(width: Float) : Painter() {
        override val intrinsicSize = Size(width, 10f)
        override fun DrawScope.onDraw() {}
    }

    private val host = ComposeHost(activity)
    private val clock = host.clock
    private val view = host.view

    private fun show(next: @Composable () -> Unit) = host.show(next)

    private fun descriptions(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
            node.children.forEach { walk(it) }
        }
        fun find(view: android.view.View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(activity.window.decorView)
        return out
    }

    @Test
    fun theSubcomposeImageElementSizesToItsPainterAndDescribesIt() {
        var size = IntSize.Zero
        fun image(element: SubcomposePainterElement) = show { Box(Modifier.onSizeChanged { size = it }.then(element)) }
        image(SubcomposePainterElement(SizedPainter(20f), Alignment.Center, ContentScale.Fit, 1f, true, "cover"))
        assertEquals(IntSize(20, 10), size)
        assertEquals(listOf("cover"), descriptions())
        image(SubcomposePainterElement(SizedPainter(30f), Alignment.Center, ContentScale.Fit, 1f, true, "artwork"))
        assertEquals(IntSize(30, 10), size)
        assertEquals(listOf("artwork"), descriptions())
    }

    @Test
    fun theIndicationElementSwapsInANewIndicationNodeOnUpdate() {
        val made = mutableListOf<DelegatableNode>()
        val factory = object : IndicationNodeFactory {
            override fun create(interactionSource: InteractionSource) = object : Modifier.Node() {}.also { made += it }
            override fun equals(other: Any?) = other === this
            override fun hashCode() = 1
        }
        val constructor = Class.forName("unnamed.ScopedNodeElement").declaredConstructors.single().apply { isAccessible = true }
        fun element(source: InteractionSource) = constructor.newInstance(source, factory) as Modifier
        show { Box(element(MutableInteractionSource())) }
        assertEquals(1, made.size)
        assertTrue(made[0].node.isAttached)
        show { Box(element(MutableInteractionSource())) }
        assertEquals(2, made.size)
        assertFalse(made[0].node.isAttached)
        assertTrue(made[1].node.isAttached)
    }

    @Test
    fun aPressHandlerGetsThePressScopeAndThePointersPosition() {
        val scope = object : PressGestureScope, Density by Density(1f) {
            override suspend fun awaitRelease() {}
            override suspend fun tryAwaitRelease() = true
        }
        val change = PointerInputChange(PointerId(1), 5L, Offset(12f, 34f), true, 0L, Offset(12f, 34f), false, false)
        var got: Pair<PressGestureScope, Offset>? = null
        val block: suspend (PressGestureScope, Offset) -> Unit = { s, offset -> got = s to offset }
        val run = Class.forName("unnamed.DelayedProducerKt").declaredMethods.single { it.name == "runDelayedProducer" }.apply { isAccessible = true }
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { run.invoke(null, block, scope, change, it) } }
        assertEquals(scope to Offset(12f, 34f), got)
    }

    @Test
    fun theTextElementShowsAndSizesItsTextAndRemeasuresOnChange() {
        val resolver = createFontFamilyResolver(activity)
        val style = TextStyle(fontSize = 20.sp)
        var size = IntSize.Zero
        fun text(element: TextFieldElement) = show { Box(Modifier.onSizeChanged { size = it }.then(element)) }
        text(TextFieldElement("Hi", style, resolver, 1, true, Int.MAX_VALUE, 1))
        assertEquals(listOf("Hi"), Screen.text(activity))
        val short = size
        assertTrue(short.width > 0 && short.height > 0)
        text(TextFieldElement("Hi there, all", style, resolver, 1, true, Int.MAX_VALUE, 1))
        assertEquals(listOf("Hi there, all"), Screen.text(activity))
        assertTrue(size.width > short.width)
        assertEquals(short.height, size.height)
        text(TextFieldElement("Hi there, all", style, resolver, 1, true, Int.MAX_VALUE, 3))
        assertEquals(short.height * 3f, size.height.toFloat(), 3f)
    }
}
