/** The names that InnerTubeConfigurator's OkHttp client (tags 13, 15 to 19) calls: ktor's plugin and JSON facades, the Json builder, and its OkHttp pieces. */
package unnamed

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** ktor's ContentNegotiationKt, HttpTimeoutKt and JsonSupportKt, and the Json factory (`fy1.n`), as InnerTubeConfigurator imports them. */
internal object InnerTubeConfiguratorNames {
    fun getContentNegotiation() = ContentNegotiation
    fun getHttpTimeout() = HttpTimeout
    fun json(config: ContentNegotiationConfig, json: Json) = config.json(json)
    @Suppress("UNCHECKED_CAST")
    fun n(action: Any): Json = Json(builderAction = action as JsonBuilder.() -> Unit)
}

// The OkHttp builder's members of tag 19: b adds the response validator, f sets the proxy authenticator, e adds the retry policy.
internal fun OkHttpClient.Builder.b(validator: ResponseValidator): OkHttpClient.Builder = addInterceptor(validator)
internal fun OkHttpClient.Builder.f(handler: ProxyHandler): OkHttpClient.Builder = proxyAuthenticator(handler)
internal fun OkHttpClient.Builder.e(policy: RetryPolicy): OkHttpClient.Builder = addInterceptor(policy)

// Tag 19's three pieces are named only there, by their kinds, with no member of theirs called: each is written as the
// plainest interceptor or authenticator that the builder takes, handing the request on unchanged.
class ResponseValidator(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Answers a proxy's 407 with no credentials. */
class ProxyHandler(private val kind: Int) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}

class RetryPolicy(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
