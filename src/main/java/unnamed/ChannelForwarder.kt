/*
 * Forwards each emitted value into a shared channel, tagged with its slot index, and yields after
 * every send.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ChannelForwarder(val channel: SendChannel<IndexedValue<Any?>>, val slot: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(slot, value))
        yield()
    }
}
