/*
 * Suspend lambda that runs a fling through animationSpec and stores the final float in target.
 * invoke builds a fresh instance holding the receiver and steps it. invokeSuspend is a two-state
 * machine: state 0 starts the animation and state 1 resumes with its result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

/** AnchoredDraggableNode's fling lambda, run in the state's anchoredDrag (receiver the drag scope, then the anchors). */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.gestures.AnchoredDragScope as AnimationReceiver
import androidx.compose.foundation.gestures.FlingBehavior as ValueAnimation
import kotlin.coroutines.jvm.internal.SuspendLambda as nm8
import kotlin.jvm.internal.Ref.FloatRef as gb7
import kotlin.Function3 as SuspendFunction3

private typealias dm1 = kotlin.coroutines.Continuation<Any?>?
private typealias AnimationHost = androidx.compose.ui.Modifier.Node

class FloatAnimationUpdate(
    val target: gb7,
    val animationSpec: ValueAnimation,
    val node: AnimationHost,
    val startValue: Float,
    completion: dm1
) : nm8(3, completion), SuspendFunction3<Any?, Any?, Any?, Any?> {
    var state: Int = 0

    // Receiver of the lambda, set before the first step runs
    var receiver: Any? = null

    /**
     * p3 is the caller's continuation and becomes this copy's completion, so each invocation runs
     * on its own instance and state.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val update = FloatAnimationUpdate(target, animationSpec, node, startValue, p3 as dm1)
        update.receiver = p1
        return update.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value: Any? = result.getOrNull()
        when (state) {
            0 -> {
                result.getOrThrow()
                val step = AnimationStep(node, receiver as AnimationReceiver, 2)
                // Set before calling animate, so a suspended call resumes into branch 1 instead of
                // starting another animation.
                state = 1
                value = animationSpec.animate(step, startValue, this)
                if (value == suspended)
                    return suspended
            }

            1 -> {
                result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // value is either animate's direct return or the resumed result, and it must be a Number.
        target.element = (value as Number).toFloat()
        return Unit
    }
}
