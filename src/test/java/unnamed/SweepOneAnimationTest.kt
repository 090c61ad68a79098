package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** AnimatedValue on a test frame clock, outside Robolectric so its snapshot writes stay out of the Compose tests' sandbox. */
class SweepOneAnimationTest {
    private data class Level(val x: Float) : AnimationValue {
        override fun blend(progress: Float, other: AnimationValue) = Level(x + ((other as Level).x - x) * progress)
    }

    private data class Mode(val name: String) : AnimationValue {
        override fun blend(progress: Float, other: AnimationValue): AnimationValue? = null
    }

    private fun frames(animated: AnimatedValue, seen: MutableList<AnimationValue>) = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            time += 16_000_000
            return onFrame(time).also { seen += animated.currentValue }
        }
    }

    @Test
    fun animatedValueBlendsTowardItsTargetAndBackFromWhereItStands() = runBlocking {
        val level = AnimatedValue(Level(0f), tween(160, easing = LinearEasing))
        val seen = mutableListOf<AnimationValue>()
        assertEquals(Level(0f), level.currentValue)
        withContext(frames(level, seen)) { level.animateTo(Level(10f)) }
        val forward = seen.map { (it as Level).x }
        assertTrue(forward.zipWithNext().all { (a, b) -> a <= b } && forward.any { it > 0f && it < 10f })
        assertEquals(Level(10f), level.currentValue)
        seen.clear()
        withContext(frames(level, seen)) { level.animateTo(Level(0f)) }
        assertTrue(seen.map { (it as Level).x }.zipWithNext().all { (a, b) -> a >= b })
        assertEquals(Level(0f), level.currentValue)

        val mode = AnimatedValue(Mode("list"), tween(160, easing = LinearEasing))
        seen.clear()
        withContext(frames(mode, seen)) { mode.animateTo(Mode("grid")) }
        val firstGrid = seen.indexOf(Mode("grid"))
        assertTrue(firstGrid > 0 && seen.take(firstGrid).all { it == Mode("list") } && seen.drop(firstGrid).all { it == Mode("grid") })
    }

}
