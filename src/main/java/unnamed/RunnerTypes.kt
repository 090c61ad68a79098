/** What SequentialRunner runs: steps, each given a message of a kind about an event source. */
package unnamed

/** A source of events (MultiCaseSuspendLambda kind 6 collects them); none unless it says. */
interface EventSource {
    val events: kotlinx.coroutines.flow.Flow<*> get() = kotlinx.coroutines.flow.emptyFlow<Unit>()
}

class StepMessage(@JvmField val kind: Int, @JvmField val source: EventSource)

fun interface RunnableStep {
    fun run(info: StepMessage)
}
