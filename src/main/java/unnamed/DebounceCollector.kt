/*
 * Implements debounce. Upstream is collected into a produced channel within the caller's scope. A
 * loop holds only the latest value and emits it once no newer value arrives within the timeout. A
 * single state variable carries the whole protocol: null means nothing is pending, the NULL
 * surrogate means a real null is pending, and DONE ends the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class DebounceCollector<T>(
    private val context: DebounceSettings,
    private val channel: Flow<T>
) {
    suspend fun CoroutineScope.collectDebounced(
        downstream: FlowCollector<T>
    ) {
        // Upstream values are forwarded with nulls replaced by a surrogate
        val values = produce {
            this@DebounceCollector.channel.collect { value -> send(value ?: FlowSymbols.NULL) }
        }

        // Null means nothing is pending, so a surrogate is needed to hold a real null value.
        var state: Any? = null

        while (true) {
            val value = state
            if (value === FlowSymbols.DONE) return

            var timeoutMillis = 0L
            if (value != null) {
                timeoutMillis = context.timeoutMillis
                require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
                // A zero timeout emits the pending value immediately, and select then waits only
                // for upstream.
                if (timeoutMillis == 0L) {
                    @Suppress("UNCHECKED_CAST")
                    downstream.emit((if (state === FlowSymbols.NULL) null else state) as T)
                    state = null
                }
            }

            select<Unit> {
                // The timeout is registered only while a value is pending and restarts on every
                // pass. With 300 ms, values at 0 and 100 ms emit the second at about 400 ms.
                if (state != null) {
                    onTimeout(timeoutMillis) {
                        @Suppress("UNCHECKED_CAST")
                        downstream.emit((if (state === FlowSymbols.NULL) null else state) as T)
                        state = null
                    }
                }
                values.onReceiveCatching { result ->
                    result
                        .onSuccess { state = it }
                        .onFailure {
                            // A non-null cause means upstream failed. A null cause means it
                            // completed normally.
                            if (it != null) throw it
                            if (state != null) {
                                @Suppress("UNCHECKED_CAST")
                                downstream.emit((if (state === FlowSymbols.NULL) null else state) as T)
                            }
                            // Any pending value is flushed before DONE, so the last value is not
                            // lost on completion.
                            state = FlowSymbols.DONE
                        }
                }
            }
        }
    }
}
