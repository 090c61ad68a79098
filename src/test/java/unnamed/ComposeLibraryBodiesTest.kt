package unnamed

import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.collection.LongSparseArray
import androidx.compose.animation.core.AnimationState
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.internal.createCalendarModel
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import com.music.vivi.ComposeHost
import com.music.vivi.Screen
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Compose library bodies of the first commit that stand as classes of their own: pointer interop, embedded views' callbacks and pointer input, the hit path parent, the draggable anchors element, the date picker's callbacks, the shader brush, the path command, the immutable list base, the set wrapper, the pane parent data, the frame awaiter the fling reference and the anchored draggable element with its fling and the text field's scrollable state. */
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeLibraryBodiesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val host = ComposeHost(activity)
    private val clock = host.clock
    private val view = host.view

    private fun show(next: @Composable () -> Unit) = host.show(next)

    private fun touch(action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))

    @Test
    fun theInteropHolderHandsATakenGestureToItsCallbackAndAnIgnoredOneNoFurther() {
        val seen = mutableListOf<Int>()
        var take = true
        val holder = TouchTargetHolder().apply { view = { event: MotionEvent -> seen += event.actionMasked; take } }
        show { Box(Modifier.size(40.dp).then(holder)) }
        touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(MotionEvent.ACTION_MOVE, 8f, 8f)
        touch(MotionEvent.ACTION_UP, 8f, 8f)
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), seen)
        seen.clear()
        take = false
        touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(MotionEvent.ACTION_UP, 5f, 5f)
        assertEquals(listOf(MotionEvent.ACTION_DOWN), seen)
    }

    @Test(expected = kotlin.UninitializedPropertyAccessException::class)
    fun theInteropHolderWithoutACallbackSaysSo() {
        TouchTargetHolder().onTouchEvent()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theDatePickerCallbacksSelectMoveTheMonthAndSwitchModeToTheSelectedMonth() {
        val state = DatePickerState(Locale.US, initialSelectedDateMillis = null, initialDisplayedMonthMillis = null, yearRange = 2000..2030, initialDisplayMode = DisplayMode.Picker)
        val picker = tx1(state)
        val march2024 = 1_709_251_200_000L // 2024-03-01 UTC
        val june2024 = 1_718_409_600_000L // 2024-06-15 UTC
        PlaybackPositionHandler(picker, 2).invoke(march2024)
        assertEquals(march2024, state.displayedMonthMillis)
        PlaybackPositionHandler(picker, 2).invoke(1_000_000_000_000L) // 2001 is in range, so the month moves
        assertEquals(2001, picker.e.value.a)
        PlaybackPositionHandler(picker, 2).invoke(4_102_444_800_000L) // 2100 is outside the years shown
        assertEquals(2001, picker.e.value.a)
        PlaybackPositionHandler(picker, 1).invoke(june2024)
        assertEquals(june2024, state.selectedDateMillis)
        PlaybackPositionHandler(picker, 0).invoke(hc2(1))
        assertEquals(DisplayMode.Input, state.displayMode)
        assertEquals(1_717_200_000_000L, state.displayedMonthMillis) // 2024-06-01 UTC
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theDatePickerItsMonthPageAndItsDateFieldRerunMaterial3sComposables() {
        val march15 = 1_710_460_800_000L // 2024-03-15 UTC
        val state = DatePickerState(Locale.US, march15, march15, 2000..2030, DisplayMode.Picker)
        val calendar = createCalendarModel(Locale.US)
        val format = calendar.getDateInputFormat(Locale.US)
        val picked = mutableListOf<Any?>()
        lateinit var colors: DatePickerColors
        show {
            colors = DatePickerDefaults.colors()
            ContentBoxLambda(state, Modifier, DatePickerDefaults.dateFormatter(), colors, null, null, true, null, 0).invoke(currentComposer, 0)
        }
        assertTrue("March 2024" in Screen.text(activity))
        Screen.click(view, "Wednesday, March 20, 2024")
        assertEquals(march15 + 5 * 86_400_000L, state.selectedDateMillis)
        show { // the month page one month on from March
            LazyRow { items(1) { DateFormatLambda(calendar, calendar.getMonth(march15), { d: Any? -> picked.add(d) }, calendar.today, null, DatePickerDefaults.dateFormatter(), DatePickerDefaults.AllDates, colors).invoke(this, 1, currentComposer, 0) } }
        }
        Screen.click(view, "Tuesday, April 2, 2024")
        val validator = DateInputValidator(2000..2030, DatePickerDefaults.AllDates, format, DatePickerDefaults.dateFormatter(), "pattern %1\$s", "years %1\$s-%2\$s", "not allowed %1\$s", "range")
        val label: @Composable () -> Unit = { Text("Date") }
        show {
            ContentRunner(Modifier, march15, { d: Any? -> picked.add(d) }, calendar, label as Function2<Any?, Any?, Any?>, null, validator, format, Locale.US, colors, FocusRequester(), 0, 0).invoke(currentComposer, 0)
        }
        assertTrue("Date" in Screen.text(activity))
        Screen.nodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("04012024"))
        assertEquals(listOf(1_712_016_000_000L, 1_711_929_600_000L), picked) // April 2, then April 1 typed
    }

    private class Gradient : ShaderBrush() {
        val sizes = mutableListOf<Long>()

        override fun createShader(size: Long): Shader {
            sizes += size
            val s = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
            return LinearGradient(0f, 0f, s.width, s.height, 0xFF0000FF.toInt(), 0xFFFF0000.toInt(), Shader.TileMode.CLAMP)
        }
    }

    @Test
    fun theShaderBrushPaintsThroughComposeWithAShaderMadeForTheBoxSize() {
        val brush = Gradient()
        show { Box(Modifier.size(20.dp).background(brush)) }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        assertEquals(Size(view.width.toFloat(), view.height.toFloat()).packedValue, brush.sizes.last())
        assertNotEquals(bitmap.getPixel(1, 1), bitmap.getPixel(view.width - 2, view.height - 2))
    }

    @Test
    fun theShaderBrushMakesOneShaderASizeAndDropsItForAnUnspecifiedSize() {
        val brush = Gradient()
        val paint = PaintWrapper().apply { setColor(Color.Red.value.toLong()) }
        val size = Size(10f, 4f).packedValue
        brush.applyTo(0.5f, size, paint)
        val first = paint.shader
        brush.applyTo(0.5f, size, paint)
        assertSame(first, paint.shader)
        assertEquals(1, brush.sizes.size)
        assertEquals(0, paint.paint.color and 0xFFFFFF)
        assertEquals(128, paint.paint.alpha)
        brush.applyTo(1f, Size(20f, 4f).packedValue, paint)
        assertEquals(2, brush.sizes.size)
        brush.applyTo(1f, Size.Unspecified.packedValue, paint)
        assertNull(paint.shader)
    }

    @Test
    fun theVerticalPathCommandComparesAsComposesDoes() {
        assertEquals(PathNode.VerticalTo(Float.NaN) == PathNode.VerticalTo(Float.NaN), VerticalTo(Float.NaN) == VerticalTo(Float.NaN))
        assertEquals(PathNode.VerticalTo(0f) == PathNode.VerticalTo(-0f), VerticalTo(0f) == VerticalTo(-0f))
        assertEquals(PathNode.VerticalTo(2f).toString(), VerticalTo(2f).toString())
        assertFalse(VerticalTo(2f).isCurve || VerticalTo(2f).isQuad)
    }

    /** The smallest list on the immutable list base: an array and the base's builder. */
    private class ArrayImmutableList(private val items: List<Any?>) : AbstractImmutableList() {
        override val size get() = items.size
        override fun get(index: Int) = items[index]
        override fun filtered(elementFilter: ElementFilter) = ArrayImmutableList(items.filter { elementFilter.test(it) })
        override fun toBuilder() = object : ImmutableBuilder {
            val building = items.toMutableList()
            override fun addAll(elements: Collection<*>) = building.addAll(elements)
            override fun build() = ArrayImmutableList(building)
        }
        override fun withAppended(obj: Any?) = ArrayImmutableList(items + listOf(obj))
        override fun withInserted(i: Int, obj: Any?) = ArrayImmutableList(items.toMutableList().apply { add(i, obj) })
        override fun withReplaced(i: Int, obj: Any?) = ArrayImmutableList(items.toMutableList().apply { set(i, obj) })
        override fun withoutIndex(i: Int) = ArrayImmutableList(items.toMutableList().apply { removeAt(i) })
    }

    @Test
    fun theImmutableListBaseFindsElementsViewsARangeAndAppendsInBulk() {
        val list = ArrayImmutableList(listOf("a", null, "c", "d"))
        assertTrue(list.contains(null) && list.containsAll(listOf("a", "d")) && list.containsAll(emptyList<Any>()))
        assertFalse(list.containsAll(listOf("a", "z")))
        assertEquals(listOf(null, "c"), list.subList(1, 3))
        assertEquals(listOf("a", null, "c", "d", "e", "f"), list.withAllAppended(listOf("e", "f")))
        assertEquals(listOf("a", null, "c", "d"), list)
    }

    @Test
    fun theFrameAwaiterResumesWithTheBlocksResultOrFailureAndNothingOnceDropped() = runBlocking {
        val frame = suspendCancellableCoroutine<Long> { continuation ->
            SuspendCallbackAdapter().apply { this.continuation = continuation; block = { time: Long -> time * 2 } }.resume(21L)
        }
        assertEquals(42L, frame)
        val failure = runCatching {
            suspendCancellableCoroutine<Long> { continuation ->
                SuspendCallbackAdapter().apply { this.continuation = continuation; block = { _: Long -> error("no frame") } }.resume(1L)
            }
        }
        assertEquals("no frame", failure.exceptionOrNull()?.message)
        val dropped = SuspendCallbackAdapter()
        var resumed = false
        dropped.continuation = null
        dropped.block = { _: Long -> resumed = true }
        dropped.a()
        dropped.resume(1L)
        dropped.resumeWithException(IllegalStateException())
        assertFalse(resumed)
    }

    @Test
    fun thePointerInputElementRunsItsBlockAndItsLatestBlockAfterAnUpdate() {
        val downs = mutableListOf<String>()
        fun block(name: String): suspend PointerInputScope.() -> Unit = {
            awaitPointerEventScope { while (true) if (awaitPointerEvent().changes.any { it.changedToDown() }) downs += name }
        }
        val owner = Any()
        val first = PointerInputElement(owner, block("first") as Function2<Any?, Any?, Any?>, "key")
        val second = PointerInputElement(owner, block("second") as Function2<Any?, Any?, Any?>, "key")
        assertEquals(first, second)
        assertNotEquals(first, PointerInputElement(Any(), block("first") as Function2<Any?, Any?, Any?>, "key"))
        show { Box(Modifier.size(40.dp).then(first)) }
        touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(MotionEvent.ACTION_UP, 5f, 5f)
        show { Box(Modifier.size(40.dp).then(PointerInputElement(owner, block("second") as Function2<Any?, Any?, Any?>, "other"))) }
        touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(MotionEvent.ACTION_UP, 5f, 5f)
        assertEquals(listOf("first", "second"), downs)
    }

    private class Child(pointers: Int, val calls: MutableList<Child>) : DispatchItem() {
        init { tracker.count = pointers }
        override fun dispatch(changes: LongSparseArray<*>?, parentCoordinates: LayoutCoordinates?, event: InternalPointerEvent?, isInBounds: Boolean): Boolean {
            calls += this
            return true
        }
    }

    @Test
    fun theHitPathParentDispatchesToEachChildAndDropsThoseWithNoPointers() {
        val calls = mutableListOf<Child>()
        val parent = ListenerDispatcher()
        assertFalse(parent.dispatchAll(LongSparseArray<Any>(), null, null, true))
        val children = listOf(Child(1, calls), Child(0, calls), Child(2, calls), Child(0, calls))
        children.forEachIndexed { i, child -> parent.items.elements[i] = child }
        parent.items.size = children.size
        assertTrue(parent.dispatchAll(LongSparseArray<Any>(), null, null, true))
        assertEquals(children, calls)
        parent.removeFinished(null)
        assertEquals(listOf(children[0], children[2]), parent.items.elements.take(parent.items.size))
    }

    @Test
    fun theFlingReferenceCallsItsReceiverWithTheVelocityAndFlagAndGivesBackTheState() {
        val got = mutableListOf<Pair<Float, Boolean>>()
        val target = object : FlingTarget {
            override fun fling(velocity: Float, flag: Boolean, state: AnimationState<*, *>?) { got += velocity to flag }
        }
        val state = AnimationState(0f)
        val reference = SixArgInvoker(6, target, FlingTarget::class.java, "fling", "fling(FZLandroidx/compose/animation/core/AnimationState;)V", 0, 0)
        assertSame(state, reference.invoke(3f, 1f, 2f, TimeValue(5L), true, state))
        assertEquals(listOf(3f to true), got)
    }

    @Test
    fun theSetWrapperKeepsItsOwnSetOrShowsAnotherReadOnly() {
        val mutable = CollectionWrapper()
        assertTrue(mutable.add("a") && mutable.add("b") && mutable.add("c"))
        assertFalse(mutable.add("a"))
        assertTrue(mutable.remove("b") && mutable.containsAll(listOf("a", "c")) && mutable.containsAll(emptyList<Any>()))
        val iterator = mutable.iterator()
        while (iterator.hasNext()) if (iterator.next() == "a") iterator.remove()
        assertEquals(listOf("c"), mutable.toList())
        assertTrue(mutable.retainAll(listOf("x")) && mutable.isEmpty())
        val set = androidx.collection.MutableScatterSet<Any?>().apply { add(1); add(2) }
        val view = CollectionWrapper(set)
        assertEquals(setOf(1, 2), view.toSet())
        set.add(3)
        assertEquals(3, view.size)
        assertTrue(view.contains(3) && !view.containsAll(listOf(3, 4)))
        assertEquals(3, view.toTypedArray().size)
        assertTrue(runCatching { view.add(4) }.exceptionOrNull() is UnsupportedOperationException)
    }

    @Test
    fun paneParentDataWithNoMinimumTouchTargetEqualsAnotherAndAnimatedPanesDiffer() {
        val first = PaneScaffoldParentData()
        val second = PaneScaffoldParentData()
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        second.isAnimatedPane = true
        assertNotEquals(first, second)
        assertNotEquals(first.hashCode(), second.hashCode())
        assertEquals("PaneScaffoldParentDataImpl(preferredWidthInternal=Unspecified, preferredHeightInternal=Unspecified, " +
            "paneMargins=PaneMargins.Unspecified, isAnimatedPane=false, minTouchTargetSize=Dp.Unspecified)", first.toString())
    }

    @Test
    fun theEmbeddedViewsCallbacksDispatchATouchSetTheInterceptCallbackAndDetachTheView() {
        val touches = mutableListOf<Int>()
        show {
            AndroidView(factory = { context ->
                android.view.View(context).apply { setOnTouchListener { _, event -> touches += event.actionMasked; true } }
            }, modifier = Modifier.size(20.dp))
        }
        val owner = view.getChildAt(0) as Owner
        val handler = ComposeViewAccess.androidViewsHandler(owner)
        val holder = handler.getChildAt(0) as AndroidViewHolder
        assertEquals(true, ViewCallback(holder, 2).invoke(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        assertEquals(listOf(MotionEvent.ACTION_DOWN), touches)
        val disallow: (Boolean) -> Unit = {}
        ViewCallback(holder, 0).invoke(disallow)
        assertSame(disallow, holder.onRequestDisallowInterceptTouchEvent)
        ViewCallback(holder, 1).invoke(owner)
        assertFalse(handler.holderToLayoutNode.containsKey(holder))
        assertEquals(0, holder.childCount)
    }

    @Test
    fun theDraggableAnchorsElementSetsAnchorsFromTheSizeAndPlacesTheContentAtTheStatesOffset() {
        val state = AnchoredDraggableState("start")
        var seen = IntSize.Zero
        val anchors: (IntSize, Constraints) -> Pair<DraggableAnchors<*>, Any?> = { size, _ ->
            seen = size
            DraggableAnchors { "start" at 0f; "end" at size.width.toFloat() } to "end"
        }
        val constructor = Class.forName("unnamed.StateElement").declaredConstructors.single().apply { isAccessible = true }
        fun element(orientation: Orientation) = constructor.newInstance(state, anchors, orientation) as Modifier
        assertEquals(element(Orientation.Horizontal), element(Orientation.Horizontal))
        assertNotEquals(element(Orientation.Horizontal), element(Orientation.Vertical))
        var position = Offset.Zero
        show {
            Box(Modifier.size(80.dp)) {
                Box(Modifier.size(20.dp).then(element(Orientation.Horizontal)).onGloballyPositioned { position = it.positionInRoot() })
            }
        }
        assertTrue(seen.width > 0)
        assertEquals(seen.width.toFloat(), state.anchors.positionOf("end"))
        assertEquals("end", state.currentValue)
        assertEquals(Offset(seen.width.toFloat(), 0f), position)
    }

    @Test
    fun aHandleOfATextFieldNotYetLaidOutHasNoPosition() {
        val manager = TextFieldSelectionManager()
        assertEquals(Offset.Unspecified, BoolLongSupplier(TextFieldState(manager), true).provide())
    }

    private class RecordingFling(private val pixels: Float) : FlingBehavior {
        val velocities = mutableListOf<Float>()
        override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
            velocities += initialVelocity
            return initialVelocity - scrollBy(pixels)
        }
    }

    private fun dragBy(dx: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        for (i in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(0L, 10L * i, MotionEvent.ACTION_MOVE, 5f + dx * i / 4, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, 5f + dx, 5f, 0))
        repeat(20) { Screen.settle(); clock.sendFrame(System.nanoTime()) }
    }

    @Test
    fun theAnchoredDraggableElementDragsItsStateAndFlingsWithItsBehaviourUntilDisabled() {
        val state = AnchoredDraggableState("start", DraggableAnchors { "start" at 0f; "end" at 400f })
        val fling = RecordingFling(0f)
        fun element(enabled: Boolean) = OrientedAnchorElement(state, Orientation.Horizontal, enabled, fling)
        assertEquals(element(true), element(true))
        assertEquals(element(true).hashCode(), element(true).hashCode())
        assertNotEquals(element(true), element(false))
        show { Box(Modifier.size(80.dp).then(element(true))) }
        dragBy(60f)
        val dragged = state.offset
        assertTrue(dragged > 0f)
        assertEquals(1, fling.velocities.size)
        show { Box(Modifier.size(80.dp).then(element(false))) }
        dragBy(60f)
        assertEquals(dragged, state.offset)
    }

    @Test
    fun theNodesFlingDragsTheStateWithinItsAnchorsAndKeepsTheVelocityLeft() = runBlocking {
        val state = AnchoredDraggableState("start", DraggableAnchors { "start" at 0f; "end" at 100f })
        val node = OrientedAnchorElement(state, Orientation.Horizontal, true, null).create()
        val left = kotlin.jvm.internal.Ref.FloatRef()
        val fling = FloatAnimationUpdate(left, RecordingFling(150f), node, 500f, null)
        state.anchoredDrag(MutatePriority.Default, fling as suspend androidx.compose.foundation.gestures.AnchoredDragScope.(DraggableAnchors<String>) -> Unit)
        assertEquals(100f, state.offset) // held at the last anchor
        assertEquals(400f, left.element) // 500 less the 100 pixels moved
    }


    @Test
    fun theTextFieldsScrollableStateScrollsThroughItsDelegateAndCanScrollWithinThePositionsRange() = runBlocking {
        val position = TextFieldScrollerPosition(Orientation.Vertical, 0f)
        position.update(Orientation.Vertical, Rect.Zero, 40, 100) // 60 pixels of text hidden
        val scrolled = mutableListOf<Float>()
        val wrapper = ScrollStateWrapper(ScrollableState { scrolled += it; position.offset += it; it }, position)
        assertTrue(wrapper.canScrollForward && !wrapper.canScrollBackward)
        wrapper.scrollBy(60f)
        assertEquals(listOf(60f), scrolled)
        assertTrue(!wrapper.canScrollForward && wrapper.canScrollBackward)
    }

}
