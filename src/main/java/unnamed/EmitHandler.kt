package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/** transformLatest's upstream collector: each value cancels the run for the previous one, waits for it and starts owner.block on the value. */
class EmitHandler(
    private val previous: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope?,
    private val owner: FlowBinding,
    private val collector: FlowCollector<Any?>,
    private val label: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        previous.element?.apply {
            cancel(CancellationException("Child of the scoped flow was cancelled"))
            join()
        }
        previous.element = scope!!.launch(start = CoroutineStart.UNDISPATCHED,
            block = FlowCollectCoroutine(owner, collector, value, null) as suspend CoroutineScope.() -> Unit)
    }
}
