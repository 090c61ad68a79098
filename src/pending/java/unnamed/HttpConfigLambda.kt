/*
 * One function object whose kind picks a configuration step or a value for Ktor clients, JSON
 * settings or Compose animations. Callers pass the object being configured as value and get back
 * Unit or a produced value. Kinds 25 to 28 form a chain: 25 gives an OkHttp client config kind 26
 * for its engine and kind 27 for ContentNegotiation, and 27 builds its JSON with kind 28. Any kind
 * outside 0 to 28 passes the value to the write observers.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

import com.obdenix.innertubex.cipher.EjsChallengeSolver
import com.obdenix.innertubex.cipher.GitHubPlayerConfigClient

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.events.EventDefinition
import io.ktor.events.Events
import io.ktor.serialization.kotlinx.json.json

import okhttp3.OkHttpClient

import java.io.File

class HttpConfigLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Unit is returned so that the result fits a receiver lambda that returns Unit.
            0 -> {
                val builder = value as HttpRequestBuilder
                builder.header("User-Agent", "Discord-Android/314013;RNA")
                builder.header("Accept-Language", "en-US")
                builder.header("Cache-Control", "no-cache")
                builder.header("Pragma", "no-cache")
                Unit
            }
            1 -> contentTransformOf(value)
            2 -> io.ktor.client.plugins.a(value as ClientPluginBuilder<*>)
            3 -> io.ktor.client.plugins.c(value as ClientPluginBuilder<*>)
            4 -> {
                val size = Dimensions.size
                Unit
            }
            5 -> true
            6 -> 50.0
            // The fade in and the fade out each last 400 ms and run together as one content
            // transform.
            7 -> fadeIn(tween(400)) togetherWith fadeOut(tween(400))
            8 -> {
                val y = value as ContentNegotiationBuilder
                // Unknown keys are skipped instead of failing decoding, and a null or invalid
                // value for a non-null property that has a default becomes that default.
                y.ignoreUnknownKeys = true
                y.coerceInputValues = true
                Unit
            }
            9 -> EjsChallengeSolver.configureJson(value as ContentNegotiationBuilder)
            10 -> Unit
            11 -> Events.a(value as EventDefinition<*>)
            12 -> Unit
            13 -> {
                val y = value as ContentNegotiationBuilder
                y.ignoreUnknownKeys = true
                Unit
            }
            // Wraps the value's string form in brackets, so 5 gives "[5]" and null gives "[null]".
            14 -> "[$value]"
            15 -> io.ktor.http.c(value as ContentTypeKey)
            16 -> {
                val file = value as File
                // canonicalFile resolves "." and ".." and symbolic links and can throw
                // IOException; with no links, /a/./b/../c becomes /a/c.
                ResolvedPath(file.canonicalFile.absolutePath)
            }
            17 -> Unit
            18 -> {
                setKind(value as ResponsePlugin, 0)
                Unit
            }
            19 -> Unit
            20 -> io.ktor.client.request.forms.b(value as HttpRequestBuilder)
            21 -> io.ktor.client.request.forms.a(value as HttpRequestBuilder)
            22 -> GitHubPlayerConfigClient.configureRequest(value as HttpRequestBuilder)
            23 -> GitHubPlayerConfigClient.configureJson(value as ContentNegotiationBuilder)
            24 -> GitHubPlayerConfigClient.configureTimeout(value as HttpTimeoutConfig)
            25 -> {
                val config = value as HttpClientConfig<OkHttpConfig>
                // A function type with a receiver has the same runtime form as a one-argument
                // function, so these unchecked casts let kinds 26 and 27 act as builder lambdas.
                config.engine(HttpConfigLambda(26) as OkHttpConfig.() -> Unit)
                config.install(ContentNegotiation, HttpConfigLambda(27) as ContentNegotiationConfig.() -> Unit)
                Unit
            }
            26 -> {
                val config = value as OkHttpConfig
                config.preconfigured = OkHttpClient()
                Unit
            }
            27 -> {
                val config = value as ContentNegotiationConfig
                config.json(buildJson(HttpConfigLambda(28)))
                Unit
            }
            28 -> {
                val y = value as ContentNegotiationBuilder
                y.ignoreUnknownKeys = true
                // isLenient also accepts looser input, such as unquoted strings.
                y.isLenient = true
                Unit
            }
            else -> {
                // Passes the value to every registered write observer.
                synchronized(ObserverRegistry.lock) {
                    // Each observer is called in turn while the lock is held, so this loop never
                    // runs at the same time as other code synchronized on ObserverRegistry.lock.
                    val observers = ObserverRegistry.writeObservers
                    for (index in 0 until observers.size) {
                        observers[index](value)
                    }
                }
                Unit
            }
        }
    }
}
