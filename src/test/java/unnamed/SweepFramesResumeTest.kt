// Suspend functions resumed through the first commit's continuation frames keep their locals across the suspension.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@Suppress("UNCHECKED_CAST")
class SweepFramesResumeTest {
    private fun step1(block: suspend (Any?) -> Any?) = block as Function2<Any?, Continuation<Any?>, Any?>
    private fun step0(block: suspend () -> Any?) = block as Function1<Continuation<Any?>, Any?>

    @Test
    fun resumedCallsKeepTheirLocalsAndAnswer() = runBlocking {
        val owner = Owner(step1 { yield(); "answer to $it" })
        assertEquals("key: answer to v", owner.execute("key", "v"))

        val deferred = CompletableDeferred<String>()
        launch { yield(); deferred.complete("done") }
        assertEquals("done", ResultProducer(deferred).produce())

        val channel = Channel<Int>()
        launch { channel.send(7) }
        assertEquals(7, suspendCoroutineUninterceptedOrReturn<Any?> { ChannelOwner.resumeSuspended(ChannelOwner(channel), it) })

        var reads = 0
        assertEquals("ready", pw6().b(1L, { if (++reads < 3) null else "ready" }))
        assertEquals(3, reads)

        val unknown: suspend (String, String, String) -> String? = { _, _, _ -> yield(); null }
        val parts = SuspendOwner(unknown as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>)
        assertEquals("a/b/c", parts.resume("a", "b", "c"))
        assertEquals(5, StateMachineB(step1 { yield(); (it as Int) + 1 }).run(4))
    }

    // The step yields, so each answer comes back through the frame, boxed as the kotlin.Result it is.
    @Test
    fun failuresComeBackAsResultsAndAreTriedAgain() = runBlocking {
        var calls = 0
        val flaky = SuspendHost(step0 { yield(); if (++calls < 3) error("try $calls") else "ok" }, 3)
        val ok = suspendCoroutineUninterceptedOrReturn<Any?> { SuspendHost.suspendCall(flaky, 1L, null, null, it) }
        assertEquals(Result.success("ok") to 3, ok to calls)

        calls = 0
        val failing = SuspendHost(step0 { yield(); error("down ${++calls}") }, 2)
        val failed = suspendCoroutineUninterceptedOrReturn<Any?> { SuspendHost.suspendCall(failing, 1L, null, null, it) } as Result<*>
        assertEquals("down 2", failed.exceptionOrNull()?.message)

        val thrown = suspendCoroutineUninterceptedOrReturn<Any?> { Owner2(step1 { yield(); error("no $it") }).run(0, it, "x", null, null, null) } as Result<*>
        assertTrue(thrown.isFailure)
        assertEquals("no x", thrown.exceptionOrNull()?.message)
    }
}
