/*
 * Holds up to 16 initial slots of steps; runAll passes each stored step, in order, to Log2.w with
 * a StepMessage for the source.
 */
package unnamed

class SequentialRunner {

    val queue =
        ItemList<RunnableStep?>(arrayOfNulls(16))

    suspend fun runAll(source: EventSource) {

        val data = queue.items
        val size = queue.size

        var i = 0
        while (i < size) {
            Log2.w(data[i] as RunnableStep, StepMessage(10, source))
            i++
        }
    }
}
