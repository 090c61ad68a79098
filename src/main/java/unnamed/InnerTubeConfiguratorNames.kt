/** The names that InnerTubeConfigurator's OkHttp client (tags 13, 15 to 19) calls: ktor's plugin and JSON facades, the Json builder, and its OkHttp pieces. */
package unnamed

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Authenticator
import okhttp3.Credentials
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

/** A successful reply must carry a body: an empty one is an IOException; other replies are handed back as they are (expectSuccess is off). */
class ResponseValidator(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful && response.code != 204 && response.body?.contentLength() == 0L) {
            response.close()
            throw IOException("empty reply from ${chain.request().url.host}")
        }
        return response
    }
}

/** A proxy that asks for credentials (407) gets the JVM's proxy user and password (`http.proxyUser`, `http.proxyPassword`), once; none when unset. */
class ProxyHandler(private val kind: Int) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val user = System.getProperty("http.proxyUser") ?: return null
        if (response.request.header("Proxy-Authorization") != null) return null
        return response.request.newBuilder()
            .header("Proxy-Authorization", Credentials.basic(user, System.getProperty("http.proxyPassword").orEmpty())).build()
    }
}

/** A request that fails to connect or gets a server error (5xx) is sent again, up to two more times. */
class RetryPolicy(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            attempt++
            val response = try {
                chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= 3) throw e
                continue
            }
            if (response.code < 500 || attempt >= 3) return response
            response.close()
        }
    }
}
