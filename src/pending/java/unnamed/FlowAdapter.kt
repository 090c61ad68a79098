/*
 * Collects from one of several kinds of source, with caseIndex choosing how source is cast and fed
 * to the collector. Index 2 emits each element of an Iterable in order. Index 3 emits source
 * itself once. Index 4 runs source as a block with a wrapped collector as receiver. Indexes 0, 5
 * and the rest call source's own collect with a wrapping collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class FlowAdapter<T>(
    val caseIndex: Int,
    val source: Any?,
) : rz2<T> {

    override suspend fun collect(collector: sz2<T>) {
        when (caseIndex) {
            0 -> (source as m82).collect(ForwardingCollector(collector, 16))
            // Runs the block in a scope coroutine bound to the caller's continuation
            1 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val coroutine = uz2(continuation.context, continuation, 0)
                j08.p(coroutine, true, coroutine, ScopedCollectBlock(source as b03, collector, null, 29))
            }
            2 -> {
                // An empty Iterable emits nothing and returns at once.
                val list = source as Iterable<T>
                for (element in list) {
                    collector.emit(element)
                }
            }
            3 -> collector.emit(source as T)
            4 -> {
                val safeCollector = zk7(collector, coroutineContext)
                try {
                    (source as suspend sz2<T>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Placed in finally so the wrapper is released even when the block throws.
                    safeCollector.releaseIntercepted()
                }
            }
            5 -> (source as xj8).collect(StatefulCollector(eb7(0), collector, 14))
            else -> (source as i11).collect(RelayCollector(collector, 28))
        }
    }
}
