/** What speedAdjustment moves: a holder of a speed level on Compose's Animatable, and the specs it animates with. */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

data class Speed(val value: Float)

/** How a speed change runs: at once after a delay, linearly, as a tween or as a spring. */
sealed class SpeedSpec {
    abstract fun toAnimationSpec(): AnimationSpec<Float>
}

class InstantSpec(private val delayMillis: Long) : SpeedSpec() {
    override fun toAnimationSpec(): AnimationSpec<Float> = snap(delayMillis.toInt())
}

class LinearSpec : SpeedSpec() {
    override fun toAnimationSpec(): AnimationSpec<Float> = tween(easing = LinearEasing)
}

class TweenSpec : SpeedSpec() {
    override fun toAnimationSpec(): AnimationSpec<Float> = tween()
}

class SpringSpec : SpeedSpec() {
    override fun toAnimationSpec(): AnimationSpec<Float> = spring()
}

/** The levels at which each spec applies. */
class SpeedSteps(val instantLevel: Float, val linearLevel: Float, val tweenLevel: Float, val springLevel: Float)

class SpeedHolder(initial: Float) {
    private val animatable = Animatable(initial)

    val valueState: State<Speed> = derivedStateOf { Speed(animatable.value) }

    suspend fun snapTo(speed: Speed) = animatable.snapTo(speed.value)

    suspend fun animateTo(speed: Speed, spec: SpeedSpec) {
        animatable.animateTo(speed.value, spec.toAnimationSpec())
    }
}

/** Animates the holder to the target with the spec of its current level, or the given spec where no level matched. */
suspend fun animateSpeed(holder: SpeedHolder, targetSpeed: Float, specifiedSpeed: SpeedSpec?, animationSpec: SpeedSpec) {
    holder.animateTo(Speed(targetSpeed), specifiedSpeed ?: animationSpec)
}
