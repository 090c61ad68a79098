package unnamed

/** Produces by suspending; its produce runs on a ContinuationState frame. */
interface SuspendProducer {
    suspend fun produce()
}
