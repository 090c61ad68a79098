/*
 * Calls produce on the given SuspendProducer from a suspend function and ignores any value it
 * returns.
 */
package unnamed

suspend fun ResumableCall2(target: SuspendProducer) {
    target.produce()
}
