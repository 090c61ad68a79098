package unnamed

class ChannelForwarder(val channel: UpdateChannel, val slot: Int) : Collector {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedUpdate(slot, value))
        // Each value is tagged with slot, and yielding lets other coroutines run between
        // emissions.
        CoroutineYield.yieldNow()
    }
}
