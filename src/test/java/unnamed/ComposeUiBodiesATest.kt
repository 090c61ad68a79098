@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.InputDevice
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import android.view.autofill.AutofillValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import com.music.vivi.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

/** Compose UI bodies standing as classes of their own: the canvas operations, the hover icon node, the vector painter, the view holder's measure policy, the text field's tap handler and handle drag, the autofill toggle handler and the painting draw scope, each doing its work. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeUiBodiesATest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Composes content on a recomposer of its own whose frames the test sends, and gives the Compose root view.
     */
    private fun compose(content: @Composable () -> Unit): android.view.View {
        val clock = BroadcastFrameClock()
        val recomposer = Recomposer(Dispatchers.Main + clock).also {
            CoroutineScope(Dispatchers.Main + clock).launch { it.runRecomposeAndApplyChanges() }
        }
        val view = ComposeView(activity).apply { setParentCompositionContext(recomposer) }
        activity.setContentView(view, android.view.ViewGroup.LayoutParams(-2, -2))
        view.setContent(content)
        repeat(3) {
            Snapshot.sendApplyNotifications()
            Screen.settle()
            clock.sendFrame(System.nanoTime())
            Screen.settle()
        }
        val root = view.getChildAt(0)
        (root as ViewRootForTest).measureAndLayoutForTest()
        return root
    }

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
        val shown = mutableListOf<PointerIcon?>()
        val root = compose {
            Box(Modifier.size(100.dp).then(IconElement(PointerIcon.Hand, shown))) {
                Box(Modifier.size(50.dp).then(IconElement(PointerIcon.Text, shown)))
            }
        }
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

    @Test
    fun theViewHoldersMeasurePolicyMeasuresItsViewWithinTheConstraintsAndGivesTheViewsSize() {
        val root = compose { AndroidView(factory = { android.widget.FrameLayout(it) }) }
        fun holder(view: android.view.View): AndroidViewHolder? =
            view as? AndroidViewHolder ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { holder(group.getChildAt(it)) } }
        val viewHolder = holder(root)!!
        val policy = AndroidViewMeasurePolicy(viewHolder, viewHolder.layoutNode)
        val scope = object : MeasureScope {
            override val density = 1f
            override val fontScale = 1f
            override val layoutDirection = LayoutDirection.Ltr
        }
        val free = policy.measure(scope, emptyList<Measurable>(), Constraints(0, 300, 0, 300).value)
        assertEquals(0, free.width)
        val wide = policy.measure(scope, emptyList<Measurable>(), Constraints(150, 300, 0, 300).value)
        assertEquals(150, wide.width)
        assertEquals(150, viewHolder.getChildAt(0).minimumWidth)
        assertEquals(150, with(policy) { scope.minIntrinsicWidth(emptyList<Measurable>(), 300) })
    }

    /** A focused legacy text field showing "hello world" laid out in a composed box, its selection manager and the values it sends. */
    private data class Field(val state: LegacyTextFieldState, val layout: androidx.compose.ui.text.TextLayoutResult, val manager: TextFieldSelectionManager, val values: MutableList<TextFieldValue>)

    private fun textField(): Field {
        var box: LayoutCoordinates? = null
        compose { Box(Modifier.size(300.dp, 40.dp).onGloballyPositioned { box = it }) }
        val text = AnnotatedString("hello world")
        val style = TextStyle(fontSize = 10.sp)
        val density = Density(activity)
        val resolver = createFontFamilyResolver(activity)
        val delegate = TextDelegate(text, style, density = density, fontFamilyResolver = resolver)
        val state = LegacyTextFieldState(delegate, object : RecomposeScope { override fun invalidate() {} }, null)
        val values = mutableListOf<TextFieldValue>()
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        state.update(text, text, style, true, density, resolver, { values += it }, KeyboardActions.Default, focus, Color.Unspecified)
        state.processor.reset(TextFieldValue(text, TextRange(0, 5)), null)
        state.hasFocus = true
        val layout = delegate.layout(Constraints(), LayoutDirection.Ltr)
        state.layoutResult = TextLayoutResultProxy(layout, box, box)
        val manager = TextFieldSelectionManager().apply {
            this.state = state
            value = TextFieldValue(text, TextRange(0, 5))
            onValueChange = { values += it }
        }
        return Field(state, layout, manager, values)
    }

    @Test
    fun aTapInAFocusedTextFieldPlacesACollapsedCursorThereOrInSelectionModeDeselectsThere() {
        val (state, layout, manager, values) = textField()
        val handler = TextFieldCursorHandler(state, FocusRequester(), true, true, manager, OffsetMapping.Identity)
        fun tapBefore(index: Int) = handler.invoke(Offset(layout.getBoundingBox(index).left + 1f, layout.size.height / 2f))
        tapBefore(6)
        assertEquals(TextRange(6), values.last().selection)
        assertEquals(HandleState.Cursor, state.handleState)
        state.handleState = HandleState.Selection
        tapBefore(2)
        assertEquals(TextRange(2), values.last().selection)
        assertEquals(2, values.size)
    }

    private class FormNode(reported: MutableList<FieldState>) : FieldNode({ reported += it }) {
        override val traverseKey = "form"
        override fun SemanticsPropertyReceiver.applySemantics() {}
    }

    private class FormElement(val node: FormNode) : ModifierNodeElement<FormNode>() {
        override fun create() = node
        override fun update(node: FormNode) {}
        override fun equals(other: Any?) = other === this
        override fun hashCode() = 1
    }

    @Test
    fun aToggleFieldTellsItsFormAndTakesOnlyToggleAutofillValues() {
        val reported = mutableListOf<FieldState>()
        val form = FormNode(reported)
        compose { Box(Modifier.size(10.dp).then(FormElement(form))) }
        val field = FieldState(ToggleableState.Off)
        assertEquals(false, AutofillToggleHandler(field, 0).invoke(form))
        assertEquals(true, form.changed)
        assertEquals(listOf(field), reported)
        assertEquals(true, AutofillToggleHandler(field, 1).invoke(AutofillEvent(AutofillValue.forToggle(true))))
        assertEquals(ToggleableState.On, field.toggleState.value)
        assertEquals(false, AutofillToggleHandler(field, 2).invoke(AutofillEvent(AutofillValue.forText("on"))))
        assertEquals(ToggleableState.On, field.toggleState.value)
        assertEquals(true, AutofillToggleHandler(field, 2).invoke(AutofillEvent(AutofillValue.forToggle(false))))
        assertEquals(ToggleableState.Off, field.toggleState.value)
    }

    @Test
    fun theDrawScopeDrawsOnItsCanvasAndAColourDrawAfterAGradientOneLeavesNoShaderBehind() {
        val bitmap = ImageBitmap(40, 40)
        val scope = PaintingDrawScope()
        scope.drawContext.canvas = Canvas(bitmap)
        scope.drawContext.size = Size(40f, 40f)
        scope.drawRect(Brush.horizontalGradient(listOf(Color.Blue, Color.Green)), Offset.Zero.packedValue, Size(40f, 40f).packedValue, 1f, Fill, 3)
        scope.drawRect(Color.Red.value.toLong(), Offset(10f, 10f).packedValue, Size(10f, 10f).packedValue, 1f, Fill, 3)
        scope.drawArc(Color.White.value.toLong(), 0f, 90f, Offset(24f, 24f).packedValue, Size(12f, 12f).packedValue, 1f, Stroke(width = 4f))
        val pixels = bitmap.asAndroidBitmap()
        assertEquals(android.graphics.Color.RED, pixels.getPixel(15, 15))
        assertEquals(android.graphics.Color.RED, pixels.getPixel(10, 19))
        assertEquals(android.graphics.Color.WHITE, pixels.getPixel(35, 30))
        val gradient = pixels.getPixel(30, 5)
        assertEquals(true, gradient != android.graphics.Color.RED && android.graphics.Color.alpha(gradient) == 255)
        assertEquals(android.graphics.Color.WHITE, pixels.getPixel(30, 35))
    }

    @Test
    fun draggingTheStartHandleIntoTheWordBeforeSelectsFromItsStartAndLettingGoEndsTheDragAndShowsTheToolbar() {
        val (_, layout, manager, values) = textField()
        manager.value = TextFieldValue("hello world", TextRange(6, 11))
        val toolbar = mutableListOf<Boolean>()
        manager.toolbarRequester = object : androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequester() {
            override fun show() { toolbar += true }
            override fun hide() { toolbar += false }
        }
        val listener = SelectionGestureListener(TextFieldState(manager), true)
        listener.onSelectionStart()
        assertEquals(listOf(false), toolbar)
        assertEquals(androidx.compose.foundation.text.Handle.SelectionStart, manager.draggingHandle)
        val start = manager.currentDragPosition!!
        val toIndex2 = layout.getBoundingBox(2).left + 1f - layout.getBoundingBox(6).left
        listener.onDragUpdate(Offset(toIndex2, 0f).packedValue)
        assertEquals(TextRange(0, 11), values.last().selection)
        assertEquals(start.x + toIndex2, manager.currentDragPosition!!.x, 0.01f)
        listener.onHandleUp()
        assertEquals(null, manager.draggingHandle)
        assertEquals(null, manager.currentDragPosition)
        assertEquals(true, toolbar.last())
    }
}
