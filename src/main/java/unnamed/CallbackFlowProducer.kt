/*
 * A channel-backed flow that runs the producer block and then requires the channel to be closed
 * for send by the time the block returns. Operator fusion rebuilds the flow through create, which
 * keeps the same block.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

class CallbackFlowProducer<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
    /**
     * Called when fused operators change context, capacity or overflow policy, so the rebuilt flow
     * must keep this class's closing check.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int, onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowProducer(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // Fails when the block returned without closing the channel, for example when awaitClose
        // was never called.
        check(scope.channel.isClosedForSend) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        }
    }
}
