@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** transformLatest's flow: transform runs on each upstream value, and a newer value cancels the run for the older. */
class FlowBinding(
    private val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    val upstream: Flow<Any?>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<Any?>(context, capacity, onBufferOverflow) {
    @Suppress("UNCHECKED_CAST")
    val block = transform as Function3<FlowCollector<Any?>, Any?, Continuation<Any?>, Any?>

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<Any?> =
        FlowBinding(transform, upstream, context, capacity, onBufferOverflow)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collectTo(scope: ProducerScope<Any?>) =
        coroutineScope(FlowCollectCoroutine(this, ForwardingCollector(scope), null) as suspend CoroutineScope.() -> Unit)
}
