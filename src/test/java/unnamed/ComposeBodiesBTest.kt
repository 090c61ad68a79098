package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.animation.core.AnimationState
import kotlin.jvm.internal.Ref
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.music.vivi.ComposeHost
import com.music.vivi.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The animation, foundation and material3 bodies that stand as classes of their own, each through its caller's path. */
@RunWith(RobolectricTestRunner::class)
class ComposeBodiesBTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val host = ComposeHost(activity)
    private val clock = host.clock
    private val view = host.view

    private fun show(next: @Composable () -> Unit) = host.show(next)

    @Test
    fun theNodeElementComparesByIdentityAndUpdatesItsNodesStates() {
        val value = object : NodeValue {}
        val other = object : NodeValue {}
        val handler = {}
        val node = NodeElement(value, handler).create()
        assertSame(value, node.valueState.value)
        assertEquals(NodeElement(value, handler), NodeElement(value, handler))
        assertNotEquals(NodeElement(value, handler), NodeElement(value) {})
        NodeElement(other, handler).update(node)
        assertSame(other, node.valueState.value)
    }

    @Test
    fun theSizeNodeTakesItsContentsSizeAndResetsOnReuse() {
        val constructor = Class.forName("unnamed.NodeElement2").declaredConstructors.single().apply { isAccessible = true }
        var size = IntSize.Zero
        var node: SeekPositionResolver? = null
        show {
            @Suppress("UNCHECKED_CAST")
            val transition = updateTransition("a") as Transition<Any>
            val holder = CachedSourceHolder(transition, Alignment.TopStart)
            val element = constructor.newInstance(v79(transition.createDeferredAnimation(IntSize.VectorConverter)), mutableStateOf(SizeTransform()), holder)
            node = (element as androidx.compose.ui.node.ModifierNodeElement<*>).create() as SeekPositionResolver
            Box(Modifier.onSizeChanged { size = it }.then(element as Modifier)) { Box(Modifier.size(30.dp, 20.dp)) }
        }
        val density = activity.resources.displayMetrics.density
        assertEquals(IntSize((30 * density).toInt(), (20 * density).toInt()), size)
        node!!.lastSize = 5L
        node!!.T0()
        assertEquals(-9223372034707292160L, node!!.lastSize)
    }

    @Test
    fun theFlingRunsOnTheActiveAxisInTheScrollablesDirectionAndKeepsTheLeftover() = runBlocking {
        val state = ScrollState(50)
        val fling = object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                scrollBy(initialVelocity / 10)
                return initialVelocity / 2
            }
        }
        val result = AnimatableValue(Velocity(3f, -100f))
        val available = (3f.toRawBits().toLong() shl 32) or ((-100f).toRawBits().toLong() and 0xffffffffL)
        state.scroll { SliderAnimationCoroutine2(ScaleHolder(Orientation.Vertical, true, fling), result, available)(this) }
        assertEquals(40, state.value)
        assertEquals(Velocity(3f, -50f), result.value)
    }

    private fun frames() = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L.also { time += it }.let { time })
    }

    @Test
    fun theAnimationRunFinishesAtItsTargetOrStopsAtABound() {
        @Suppress("UNCHECKED_CAST")
        val converter = Float.VectorConverter as TwoWayConverter<Any?, AnimationVector>
        fun run(holder: AnimatedHolder): AnimationOutcome {
            val frames = mutableListOf<Any?>()
            val animation = TargetBasedAnimation(tween(100), converter, 0f, 100f)
            val outcome = runBlocking(frames()) { DecayAnimationContinuation(holder, 0f, animation, Long.MIN_VALUE, { h: AnimatedHolder -> frames += h.internalState.value }).invoke() }
            assertTrue(frames.size > 1)
            assertEquals(100f, holder.targetState.value)
            assertFalse(holder.runningState.value)
            return outcome
        }
        val free = AnimatedHolder(0f, converter)
        assertEquals(AnimationEndReason.Finished, run(free).endReason)
        assertEquals(100f, free.internalState.value)
        val bounded = AnimatedHolder(0f, converter, upperBound = 50f)
        val outcome = run(bounded)
        assertEquals(AnimationEndReason.BoundReached, outcome.endReason)
        assertEquals(50f, bounded.internalState.value)
        assertEquals(50f, outcome.endState.value)
    }

    @Test
    fun theWheelScrollStepsToItsTargetAddsEventsThatComeMeanwhileAndAppliesAPressedOneAtOnce() {
        fun wheel(target: Float, pressed: Boolean, meanwhile: Float?): Pair<Int, Boolean> {
            val state = ScrollState(0)
            val settings = ScaleHolder(Orientation.Vertical, false, object : FlingBehavior {
                override suspend fun ScrollScope.performFling(initialVelocity: Float) = initialVelocity
            })
            val controller = StepController(settings, state) {}
            meanwhile?.let { controller.events.trySend(InteractionInfo(it, false)) }
            val clock = frames()
            runBlocking(clock) {
                state.scroll {
                    animateSlider(settings, 10f, controller, this, 1f, Ref.FloatRef().apply { element = target },
                        Ref.ObjectRef<AnimState>().apply { element = AnimationState(0f) },
                        Ref.ObjectRef<InteractionInfo>().apply { element = InteractionInfo(target, pressed) })
                }
            }
            return state.value to (clock.time > 0)
        }
        assertEquals(40 to true, wheel(40f, false, null))
        assertEquals(60 to true, wheel(40f, false, 20f))
        assertEquals(40 to false, wheel(40f, true, null))
    }

    // The step waits for more events, so the scroll suspends and the stop velocity comes after the resume through ContinuationState2.
    @Test
    fun aWheelEventScrollsWithTheEventsWaitingBehindItThenStopsWithAVelocity() {
        val state = ScrollState(0)
        val settings = ScaleHolder(Orientation.Vertical, false, object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float) = initialVelocity
        })
        var stopped: Velocity? = null
        val controller = StepController(settings, state) { stopped = it }
        controller.events.trySend(InteractionInfo(20f, false))
        runBlocking(frames()) {
            suspendCoroutineUninterceptedOrReturn<Any?> { WheelScrollDispatch.execute(controller, settings, InteractionInfo(40f, false), 10f, 2f, it) }
        }
        assertEquals(60 to Velocity(0f, 600f), state.value to stopped)
    }
}
