package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class KotlinLibFlowTest {
    private fun <T> callbackFlow(block: suspend kotlinx.coroutines.channels.ProducerScope<T>.() -> Unit) =
        CallbackFlowProducer(block, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)

    @Test
    fun callbackFlowProducerDeliversWhatTheCallbackSendsUntilClosed() = runBlocking {
        val flow = callbackFlow {
            val listener = launch { send(1); send(2); close() }
            awaitClose { listener.cancel() }
        }
        assertEquals(listOf(1, 2), flow.toList())
        assertEquals(listOf(1, 2), flow.buffer(1).flowOn(Dispatchers.Default).toList())
    }

    @Test
    fun callbackFlowProducerFailsWhenTheBlockEndsWithoutAwaitCloseAlsoAfterFusion() {
        val leaking = callbackFlow<Int> { send(1) }
        for (flow in listOf<Flow<Int>>(leaking, leaking.buffer(5))) {
            val failure = assertThrows(IllegalStateException::class.java) { runBlocking { flow.toList() } }
            assertTrue(failure.message!!.startsWith("'awaitClose { yourCallbackOrListener.cancel() }' should be used"))
        }
    }

    @Test
    fun combineForwardersTagValuesWithTheirSlotAndLetOtherFlowsTakeTurns() = runBlocking {
        val updates = Channel<IndexedValue<Any?>>(Channel.UNLIMITED)
        launch { flowOf("a", null).collect(ChannelForwarder(updates, 0)) }
        launch { flowOf("b", "c").collect(ChannelForwarder(updates, 1)) }.join()
        assertEquals(listOf(IndexedValue(0, "a"), IndexedValue(1, "b"), IndexedValue(0, null), IndexedValue(1, "c")),
            List(4) { updates.receive() })
    }

    private fun <T> debounced(timeoutMillis: Long, upstream: Flow<T>): List<T> = runBlocking {
        val out = mutableListOf<T>()
        coroutineScope {
            with(DebounceCollector(DebounceSettings(timeoutMillis), upstream)) { collectDebounced(FlowCollector { out.add(it) }) }
        }
        out
    }

    @Test
    fun debounceEmitsOnlyValuesFollowedByAQuietPeriodAndFlushesTheLastOnClose() {
        val upstream = flow {
            emit(1); delay(50); emit(2); delay(10); emit(3); delay(700); emit(null)
        }
        assertEquals(listOf(3, null), debounced(300, upstream))
        assertEquals(listOf(1, 2, 3), debounced(0, flowOf(1, 2, 3)))
    }

    @Test
    fun debounceRejectsANegativeTimeoutAndRethrowsAnUpstreamFailure() {
        assertThrows(IllegalArgumentException::class.java) { debounced(-1, flowOf(1)) }
        val failure = assertThrows(IllegalStateException::class.java) { debounced(50, flow { emit(1); error("upstream broke") }) }
        assertEquals("upstream broke", failure.message)
    }

    @Test
    fun transformLatestCancelsTheRunForAnOlderValue() = runBlocking {
        val upstream = flow { emit(1); delay(50); emit(2); delay(50); emit(3) }
        val latest = FlowBinding({ value -> emit("start $value"); delay(300); emit("done $value") }, upstream)
        assertEquals(listOf("start 1", "start 2", "start 3", "done 3"), latest.toList())
        val failing = FlowBinding({ value -> if (value == 2) throw IllegalStateException("no $value") else emit(value) }, flowOf(1, 2, 3))
        assertThrows(IllegalStateException::class.java) { runBlocking { failing.toList() } }
        Unit
    }
}
