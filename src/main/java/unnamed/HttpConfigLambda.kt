package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

// The kinds that the build runs (0: the Discord client's request headers, which the Kizzy client's gateway lookup sends);
// the other kinds wait in src/pending/java/unnamed/HttpConfigLambda.kt.
/**
 * One class serves as many lambdas, selected by kind. Each kind casts value to the type it
 * expects, so a wrong argument throws ClassCastException.
 */
class HttpConfigLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = value as HttpRequestBuilder
                builder.header("User-Agent", "Discord-Android/314013;RNA")
                builder.header("Accept-Language", "en-US")
                // Both no-cache headers are sent, covering HTTP/1.1 and HTTP/1.0 caches.
                builder.header("Cache-Control", "no-cache")
                builder.header("Pragma", "no-cache")
                Unit
            }
            else -> throw IllegalStateException("kind $kind waits in src/pending")
        }
    }
}
