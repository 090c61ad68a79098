/** What SequentialRunner runs: steps, each given a message of a kind about an event source. */
package unnamed

interface EventSource

class StepMessage(@JvmField val kind: Int, @JvmField val source: EventSource)

fun interface RunnableStep {
    fun run(info: StepMessage)
}
