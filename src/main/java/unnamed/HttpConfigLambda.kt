package unnamed

import com.obdenix.innertubex.cipher.EjsChallengeSolver
import com.obdenix.innertubex.cipher.GitHubPlayerConfigClient

import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

import kotlinx.serialization.json.JsonBuilder

// The kinds that the build runs (0: the Discord client's request headers, which the Kizzy client's gateway lookup sends;
// 9: the challenge solver's JSON; 22 to 24: the player-config client's request headers, JSON and timeouts; ContentNegotiationBuilder
// is kotlinx.serialization's JsonBuilder);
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
            9 -> EjsChallengeSolver.configureJson(value as JsonBuilder)
            22 -> GitHubPlayerConfigClient.configureRequest(value as HttpRequestBuilder)
            23 -> GitHubPlayerConfigClient.configureJson(value as JsonBuilder)
            24 -> GitHubPlayerConfigClient.configureTimeout(value as HttpTimeoutConfig)
            else -> throw IllegalStateException("kind $kind waits in src/pending")
        }
    }
}
