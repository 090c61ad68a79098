/** Processes a list index for ItemDispatchJob, with a fallback when the first attempt fails. */
package unnamed

interface RateLimiter {
    suspend fun process(index: Int)

    suspend fun processFallback(index: Int)
}
