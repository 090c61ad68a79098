package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.music.vivi.Screen
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.coroutines.EmptyCoroutineContext

/** The modifier elements, dialog navigator, produce-state scope, back-pressed owner lookup and enter/exit modifier, in compositions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeLayoutPiecesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val density get() = activity.resources.displayMetrics.density

    private fun find(view: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** Lets the looper run, then lays the Compose root out as Compose's test rule does. */
    private fun settle() {
        Screen.settle()
        find(activity.window.decorView)?.measureAndLayoutForTest()
    }

    @Test
    fun theOffsetElementMovesItsContentAndMirrorsInRtl() {
        val x = mutableFloatStateOf(10f)
        val direction = mutableStateOf(LayoutDirection.Ltr)
        var coordinates: androidx.compose.ui.layout.LayoutCoordinates? = null
        fun position() = coordinates!!.positionInParent()
        activity.setContent {
            CompositionLocalProvider(LocalLayoutDirection provides direction.value) {
                Box(Modifier.size(100.dp)) {
                    Box(Modifier.then(OffsetModifierElement(x.floatValue, 20f, true) {}).size(10.dp).onGloballyPositioned { coordinates = it })
                }
            }
        }
        settle()
        assertEquals(10f * density, position().x, 1f)
        assertEquals(20f * density, position().y, 1f)
        x.floatValue = 30f
        settle()
        assertEquals(30f * density, position().x, 1f)
        direction.value = LayoutDirection.Rtl
        settle()
        assertEquals((100f - 10f - 30f) * density, position().x, 1f)
    }

    @Test
    fun theFocusPropertiesElementDecidesWhetherANodeTakesFocus() {
        fun focusedWith(canFocus: Boolean): Boolean {
            val requester = FocusRequester()
            var focused = false
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent {
                Box(Modifier.then(FocusPropertiesElement(h23 { it.canFocus = canFocus })).focusRequester(requester)
                    .onFocusChanged { focused = it.isFocused }.focusable().size(10.dp))
            }
            Screen.settle()
            requester.requestFocus()
            Screen.settle()
            return focused
        }
        assertTrue(focusedWith(true))
        assertFalse(focusedWith(false))
    }

    @Test
    fun theIntrinsicSizeElementSizesAColumnToItsWidestChild() {
        var width = 0
        activity.setContent {
            Column(Modifier.then(IntrinsicSizeElement()).onGloballyPositioned { width = it.size.width }) {
                Box(Modifier.width(40.dp).height(5.dp))
                Box(Modifier.fillMaxWidth().height(5.dp))
            }
        }
        Screen.settle()
        assertEquals(40f * density, width.toFloat(), 1f)
        assertEquals(IntrinsicSizeElement(), IntrinsicSizeElement())
    }

    @Test
    fun theLazyItemElementHandsItsSpecsToTheLayout() {
        val fadeIn = tween<Float>(100)
        val placement = spring<IntOffset>()
        var seen: Any? = null
        activity.setContent {
            Layout({ Box(Modifier.then(LazyLayoutAnimateItemElement(fadeIn, placement, fadeIn))) }) { measurables, constraints ->
                seen = measurables.single().parentData
                layout(0, 0) {}
            }
        }
        Screen.settle()
        val node = seen as AnimateItemNode
        assertSame(fadeIn, node.fadeInSpec)
        assertSame(placement, node.placementSpec)
    }

    @Test
    fun theDialogNavigatorPushesAndPopsDialogs() {
        val controller = NavController(activity)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        val dialogs = DialogNavigator()
        controller.navigatorProvider.addNavigator(dialogs)
        controller.graph = controller.createGraph(startDestination = "home") {
            composable("home") {}
            addDestination(dialogs.createDestination().apply { route = "confirm" })
        }
        controller.navigate("confirm")
        assertEquals("confirm", controller.currentDestination?.route)
        assertTrue(controller.popBackStack())
        assertEquals("home", controller.currentDestination?.route)
    }

    @Test
    fun theProduceStateScopeWritesUpstreamAndDisposesOnCancel() = runBlocking {
        val upstream = mutableStateOf<Any?>(1)
        val scope = ContextualFlow(upstream, EmptyCoroutineContext)
        scope.value = 2
        assertEquals(2, upstream.value)
        var disposed = false
        val job = launch { scope.awaitDispose { disposed = true } }
        yield()
        assertFalse(disposed)
        job.cancelAndJoin()
        assertTrue(disposed)
    }

    @Test
    fun theBackPressedOwnerComesFromTheLocalOrElseFromTheViewTree() {
        val given = object : androidx.activity.OnBackPressedDispatcherOwner {
            override val onBackPressedDispatcher = androidx.activity.OnBackPressedDispatcher()
            override val lifecycle get() = activity.lifecycle
        }
        var fromTree: Any? = null
        var fromLocal: Any? = null
        activity.setContent {
            fromTree = BackPressedOwnerLocator.resolveBackPressedOwner(currentComposer)
            CompositionLocalProvider(BackPressedOwnerLocator.LocalBackPressedOwner provides given) {
                fromLocal = BackPressedOwnerLocator.resolveBackPressedOwner(currentComposer)
            }
        }
        settle()
        assertSame(activity, fromTree)
        assertSame(given, fromLocal)
    }

    @Test
    fun theEnterExitModifierShowsItsContentOnceVisible() {
        val visible = androidx.compose.animation.core.MutableTransitionState(false)
        var height = -1
        activity.setContent {
            androidx.compose.animation.AnimatedVisibility(visible, enter = androidx.compose.animation.EnterTransition.None, exit = androidx.compose.animation.ExitTransition.None) {
                val enter = androidx.compose.animation.expandVertically(tween(10_000, easing = androidx.compose.animation.core.LinearEasing))
                val modifier = AnimatedVisibilityContent(this, enter, androidx.compose.animation.shrinkVertically()).invoke(Modifier, currentComposer, 0) as Modifier
                Box(modifier.onGloballyPositioned { height = it.size.height }) { Box(Modifier.size(100.dp)) }
            }
        }
        settle()
        assertEquals(-1, height)
        visible.targetState = true
        settle()
        assertEquals(100f * density, height.toFloat(), 1f)
    }
}
