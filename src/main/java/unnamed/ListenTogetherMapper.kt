package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// The cases that the build runs (23 to 26: the LRCLIB client's configuration, which LrcLib's client takes); the other
// cases wait in src/pending/java/unnamed/ListenTogetherMapper.kt.
/**
 * Each instance runs one fixed action picked by caseIndex, and the argument is cast to the type
 * that case expects. Any index not listed reads ValuePair.second.
 */
class ListenTogetherMapper(val caseIndex: Int) : (Any?) -> Any? {
	override operator fun invoke(o: Any?): Any? {
		return when (caseIndex) {
			23 -> {
				val config = o as HttpClientConfig<*>
				config.install(ContentNegotiation, ListenTogetherMapper(24) as ContentNegotiationConfig.() -> Unit)
				config.defaultRequest(ListenTogetherMapper(25) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
				// Unlike the other client config, non-2xx responses here throw.
				config.expectSuccess = true
				Unit
			}
			24 -> {
				val config = o as ContentNegotiationConfig
				config.json(Json(builderAction = ListenTogetherMapper(26) as JsonBuilder.() -> Unit))
				Unit
			}
			25 -> {
				// Relative request URLs from this client resolve against this base.
				val builder = o as DefaultRequest.DefaultRequestBuilder
				builder.url("https://lrclib.net")
				Unit
			}
			26 -> {
				val builder = o as JsonBuilder
				// Lenient parsing also accepts loosely formatted JSON, such as unquoted keys.
				builder.isLenient = true
				builder.ignoreUnknownKeys = true
				Unit
			}
			else -> throw IllegalArgumentException("case $caseIndex is not in the build")
		}
	}
}
