/*
 * Coroutine body with two modes over one FlowBinding owner. Mode 0 calls owner.block once with the
 * collector and the stored value. Mode 1 receives a CoroutineScope through create and collects
 * owner.upstream, forwarding each emission through an EmitHandler that shares a Job holder. Both
 * modes are two-state machines: state 0 starts the work, state 1 resumes after a suspension, and
 * any other state throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectCoroutine(
    val owner: FlowBinding,
    val scope: FlowCollector<Any?>,
    value: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var mode: Int = 0

    var state: Int = 0

    var value: Any? = value

    // Mode 1 gets its coroutine scope through create() instead of the constructor
    constructor(owner: FlowBinding, scope: FlowCollector<Any?>, completion: Continuation<*>?) : this(owner, scope, null, completion) {
        this.mode = 1
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope, though mode 0's create ignores it.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FlowCollectCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> {
                // Mode 0 keeps the value given at construction and discards the create argument.
                FlowCollectCoroutine(owner, scope, this.value, completion)
            }

            else -> {
                val res = FlowCollectCoroutine(owner, scope, completion)
                // Mode 1 stores the incoming scope in value, which invokeSuspend reads back as
                // coroutineScope.
                res.value = value
                res
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (mode == 0) {
            when (state) {
                0 -> {
                    result.getOrThrow()
                    state = 1
                    val function = owner.block
                    val result = function.invoke(scope, value, this)
                    if (result == suspended)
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
            return Unit
        }
        val coroutineScope = value as CoroutineScope?
        when (state) {
            0 -> {
                // Holder shared with the handler across emitted values
                val ref = Ref.ObjectRef<Job?>()
                val upstream = owner.upstream
                val handler = EmitHandler(ref, coroutineScope, owner, scope, 0)
                // The scope now lives in the handler, so the field is cleared before collection
                // may suspend.
                value = null
                state = 1
                // Starts collect in the current call frame with handler as the collector. A
                // non-suspended return means the flow finished, and control falls through to
                // return Unit.
                if (upstream::collect.startCoroutineUninterceptedOrReturn(handler, this) == suspended)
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
        return Unit
    }
}
