/*
 * Animates between two AnimationValue states, with an Animatable progress running from 0 to 1.
 * currentValue blends the start and target at the current progress and caches the result until
 * progress changes. animateTo retargets the animation. Turning back to the previous start mirrors
 * progress and velocity; any other target makes the current blend the new start and restarts from
 * 0. It starts settled, with start and target equal and progress at 1.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

public class AnimatedValue(
    startValue: AnimationValue,
    private val animationSpec: AnimationSpec<Float>
) {
    private lateinit var startValue: AnimationValue
    private lateinit var targetValue: AnimationValue
    private val progress = Animatable(1f)

    private var cachedValue: AnimationValue? = null

    private var lastValue = -1f
    val currentValue: AnimationValue
        get() {
            val value = progress.value
            val cached = cachedValue
            // The cache is reused only while progress is unchanged, so animateTo clears
            // cachedValue whenever it changes the start or target.
            return if (value == lastValue && cached != null) cached
            else {
                val newValue = blend(value, startValue, targetValue)
                lastValue = value
                cachedValue = newValue
                newValue
            }
        }

    init {
        this.startValue = startValue
        targetValue = startValue
    }

    private fun blend(
        progress: Float,
        from: AnimationValue,
        to: AnimationValue
    ): AnimationValue {
        // Tries from.blend first, then to.blend with inverted progress; if both return null it
        // snaps at the midpoint, so 0.3 gives from and 0.6 gives to.
        return if (from == to) if (progress < 0.5f) from else to else (from.blend(
            progress,
            to
        ) ?: to.blend(1f - progress, from)) ?: if (progress < 0.5f) from else to
    }

    public suspend fun animateTo(targetValue: AnimationValue) {
        // Re-requesting the current target leaves the running animation untouched.
        if (this.targetValue == targetValue) return
        if (targetValue == startValue) {
            // Direction reversed: continue from the mirrored progress with the inverted velocity.
            val value = progress.value
            val velocity = progress.velocity
            startValue = this.targetValue
            this.targetValue = targetValue
            cachedValue = null
            // Example: at 0.7 from A toward B, reversing to A makes B the start and snaps to 0.3,
            // so the displayed point stays the same.
            progress.snapTo(1f - value)
            progress.animateTo(1f, animationSpec, -velocity)
        } else {
            // Freezes the current visual position as the new start so the retarget does not jump.
            startValue = when (progress.value) {
                0f -> startValue
                1f -> this.targetValue
                else -> blend(progress.value, startValue, this.targetValue)
            }
            this.targetValue = targetValue
            cachedValue = null
            progress.snapTo(0f)
            progress.animateTo(1f, animationSpec)
        }
    }
}
