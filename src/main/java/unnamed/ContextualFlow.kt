/*
 * Passes every MutableState read, write and destructuring call through to the wrapped upstream
 * state, while also acting as a CoroutineScope bound to the given context. awaitDispose lets code
 * in that scope run cleanup once it is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

class ContextualFlow(val upstream: MutableState<Any?>, override val coroutineContext: CoroutineContext) : MutableState<Any?>, CoroutineScope {

  override var value: Any?
    get() = upstream.value
    set(value) {
      upstream.value = value
    }

  override fun component2(): (Any?) -> Unit {
    return upstream.component2()
  }

  // Suspends until the coroutine is cancelled, then always runs onDispose.
  suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
    try {
      suspendCancellableCoroutine<Nothing> { }
    } finally {
      onDispose()
    }
  }

  override fun component1(): Any? {
    return upstream.component1()
  }
}
