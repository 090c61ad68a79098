@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

// An animated value's state as Compose's Animatable keeps it, for the animation run DecayAnimationContinuation makes.
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.updateState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

typealias AnimationSpecData = Animation<Any?, AnimationVector>
typealias AnimationOutcome = AnimationResult<Any?, AnimationVector>
typealias AnimationStateData = AnimationState<Any?, AnimationVector>

/** Animatable's state: its animation state, target and running flag, and the bounds its value stays within (none where null). */
class AnimatedHolder(
    initialValue: Any?,
    @JvmField val typeConverter: TwoWayConverter<Any?, AnimationVector>,
    @JvmField val lowerBound: Any? = null,
    @JvmField val upperBound: Any? = null,
) {
    @JvmField val internalState = AnimationState(typeConverter, initialValue)
    @JvmField val targetState = mutableStateOf(initialValue)
    @JvmField val runningState = mutableStateOf(false)

    /** The value held within the bounds, component by component. */
    fun clampToBounds(value: Any?): Any? {
        if (lowerBound == null && upperBound == null) return value
        val vector = typeConverter.convertToVector(value)
        val lower = lowerBound?.let(typeConverter.convertToVector)
        val upper = upperBound?.let(typeConverter.convertToVector)
        var clamped = false
        for (i in 0 until vector.size) {
            val v = vector[i].coerceIn(lower?.get(i) ?: Float.NEGATIVE_INFINITY, upper?.get(i) ?: Float.POSITIVE_INFINITY)
            if (v != vector[i]) { vector[i] = v; clamped = true }
        }
        return if (clamped) typeConverter.convertFromVector(vector) else value
    }

    companion object {
        /** Ends a run: the velocity goes back to zero, the frame time to unset, and the holder stops running. */
        fun endAnimation(holder: AnimatedHolder) {
            holder.internalState.velocityVector.reset()
            holder.internalState.lastFrameTimeNanos = Long.MIN_VALUE
            holder.runningState.value = false
        }
    }
}

/** The converter's value-to-vector function. */
fun TwoWayConverter<*, *>.convertToVector(): Function1<*, *> = convertToVector

// An animation state's converter, value, last frame time and running flag under DecayAnimationContinuation's names.
val AnimationStateData.converter get() = typeConverter
val AnimationStateData.valueState: State<Any?> get() = this
val AnimationStateData.lastFrameTime get() = lastFrameTimeNanos
val AnimationStateData.running get() = isRunning

/** The flag the frame callback sets when it clamps the value to the bounds. */
class BooleanFlag(initial: Int) {
    @JvmField var value = initial != 0
}

/**
 * Each frame of the run: copies the frame into the holder's state, then hands the holder to [onFrame].
 * A value past the bounds is clamped, the run cancelled after that frame and [flag] set.
 */
class DecayFrameCallback(
    private val holder: AnimatedHolder,
    private val endState: AnimationStateData,
    private val onFrame: Function1<*, *>?,
    private val flag: BooleanFlag,
    kind: Int,
) : (AnimationScope<Any?, AnimationVector>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimationScope<Any?, AnimationVector>) {
        scope.updateState(holder.internalState)
        val clamped = holder.clampToBounds(scope.value)
        if (clamped != scope.value) {
            holder.internalState.value = clamped
            endState.value = clamped
            (onFrame as Function1<Any?, Any?>?)?.invoke(holder)
            scope.cancelAnimation()
            flag.value = true
        } else {
            (onFrame as Function1<Any?, Any?>?)?.invoke(holder)
        }
    }
}
