/*
 * Queries each enabled lyrics provider in list order with the same track details. Each provider
 * gets a ProviderResultHandler over the shared results list. Afterwards results is cached under
 * cacheKey, even if every provider failed.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class ProviderQueryJob(
    private val providers: List<LyricsProvider>,
    private val registry: ProviderRegistry,
    private val cacheKey: String,
    private val results: List<Any?>,
    private val id: String,
    private val title: String,
    private val artist: String,
    private val duration: Int,
    private val album: String,
    private val onResult: ResultListener
) {
    suspend operator fun invoke() {
        for (provider in providers) {
            if (provider.isEnabled(registry.context)) {
                try {
                    provider.fetchAll(
                        id,
                        title,
                        artist,
                        duration,
                        album,
                        ProviderResultHandler(12, provider, results, onResult)
                    )
                } catch (exception: CancellationException) {
                    // Cancellation is rethrown so the job stops. Any other provider failure is
                    // only printed, and the loop moves on to the next provider.
                    throw exception
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        registry.cache.put(cacheKey, results)
    }
}
