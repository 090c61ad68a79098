package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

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

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each call builds a fresh instance starting at state 0; p2 is unused.
        val update = FloatAnimationUpdate(target, animationSpec, node, startValue, p3 as dm1)
        update.receiver = p1
        return update.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value = result
        when (state) {
            0 -> {
                Results.checkResult(result)
                val step = AnimationStep(node, receiver as AnimationReceiver, 2)
                // Set before animate, so a resume arrives in state 1 with the animation result.
                state = 1
                value = animationSpec.animate(step, startValue, this)
                if (value == suspended)
                    return suspended
            }

            1 -> {
                Results.checkResult(result)
            }

            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both paths end here; the result must be a Number and is stored as Float.
        target.value = (value as Number).toFloat()
        return Unit
    }
}
