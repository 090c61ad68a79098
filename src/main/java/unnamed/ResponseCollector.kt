/** Takes the rows a song lookup reads (the song, or its stream format) as the database emits them. */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun interface ResponseCollector : FlowCollector<Any?>

/** Hands every value of the flow on to the collector, until the flow ends. */
suspend fun forwardAll(collector: ResponseCollector, response: Flow<Any?>) = collector.emitAll(response)
