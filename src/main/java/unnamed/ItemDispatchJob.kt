package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.max

class ItemDispatchJob(
    private val items: List<Any>,
    private val rateLimiter: RateLimiter,
    private val startOffset: Int
) {
    suspend operator fun invoke() {
        // Negative offsets clamp to 0, so index < 0 never holds.
        val index = max(0, startOffset)

        // An empty list returns here.
        if (index < 0 || index >= items.size) {
            return
        }

        try {
            rateLimiter.process(index)
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            // The first attempt failed, so take the fallback path for the same index
            rateLimiter.processFallback(index)
        }
    }
}
