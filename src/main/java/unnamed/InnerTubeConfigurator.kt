package unnamed

import com.obdenix.innertubex.extraction.InnerTubeExtractor
import com.obdenix.innertubex.models.response.PlayerResponse
import com.music.innertube.InnerTube
import com.music.innertube.models.Artist

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import okhttp3.OkHttpClient.Builder as r66
import unnamed.InnerTubeConfiguratorNames as ContentNegotiationKt
import unnamed.InnerTubeConfiguratorNames as HttpTimeoutKt
import unnamed.InnerTubeConfiguratorNames as JsonSupportKt
import unnamed.InnerTubeConfiguratorNames as fy1

// The tags that the build runs: the music API client's blocks (6 to 10, com.music.innertube.InnerTube's, installed by
// YouTube's client), the player request's stream formats filtered and ranked (11, 12), the OkHttp client of 13 and
// 15 to 19, 27, and an innertube artist's name (28 and the default, the search results' artists); 2 to 4 (a
// RequestPluginScope set to a mode) and 20 (m06's throw for a non-null argument) compile but no line runs them; the other
// tags (ktor's, Compose's and kotlin-stdlib's own lambdas) wait in src/pending/java/unnamed/InnerTubeConfigurator.kt.
// Runs one of several small configuration and predicate lambdas, selected by tag.
class InnerTubeConfigurator(@JvmField val tag: Int) : Function1<Any?, Any?> {

    /**
     * Each tag expects its own argument type, and any other type throws ClassCastException at the
     * cast.
     */
    @Suppress("ReturnCount", "UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (tag) {
        in 0..1, 5, in 21..26 -> throw IllegalArgumentException("tag $tag is not in the build")

        2 -> RequestPlugins.configure(p0 as RequestPluginScope, 0)

        3 -> RequestPlugins.configure(p0 as RequestPluginScope, 1)

        4 -> RequestPlugins.configure(p0 as RequestPluginScope, 1)

        // A null argument gives Unit; anything else calls m06.e() and gives null.
        20 -> if (p0 == null) {
            Unit
        } else {
            m06.e()
            null
        }

        6 -> InnerTube.configureJson(p0 as y44)

        7 -> InnerTube.configureContentNegotiation(p0 as ContentNegotiationConfig)

        8 -> InnerTube.configureContentEncoding(p0 as ContentEncodingConfig)

        9 -> InnerTube.configureTimeout(p0 as HttpTimeoutConfig)

        10 -> InnerTube.configureDefaultRequest(p0 as DefaultRequest.DefaultRequestBuilder)

        11 -> InnerTubeExtractor.formatFilter(p0 as PlayerResponse.StreamingData.Format)

        12 -> InnerTubeExtractor.formatRank(p0 as PlayerResponse.StreamingData.Format)

        13 -> {
            val config = p0 as HttpClientConfig<OkHttpConfig>
            config.engine(InnerTubeConfigurator(15) as (OkHttpConfig.() -> Unit))
            // With expectSuccess off, Ktor hands back non-2xx responses instead of throwing.
            config.expectSuccess = false
            config.install(
                ContentNegotiationKt.getContentNegotiation(),
                InnerTubeConfigurator(16) as (ContentNegotiationConfig.() -> Unit)
            )
            config.install(HttpTimeoutKt.getHttpTimeout(), InnerTubeConfigurator(17) as (HttpTimeoutConfig.() -> Unit))
        }

        14 -> {
            val entry = p0 as Map.Entry<*, *>
            "${entry.key}=${entry.value}"
        }

        15 -> (p0 as OkHttpConfig).config(InnerTubeConfigurator(19) as (r66.() -> Unit))

        // Installs JSON content negotiation, with the builder flags set by tag 18.
        16 -> JsonSupportKt.json(p0 as ContentNegotiationConfig, fy1.n(InnerTubeConfigurator(18)))

        17 -> {
            val config = p0 as HttpTimeoutConfig
            config.requestTimeoutMillis = 60000L
            config.connectTimeoutMillis = 30000L
            config.socketTimeoutMillis = 60000L
        }

        18 -> {
            val builder = p0 as y44
            builder.c = true
            builder.b = false
            builder.a = true
        }

        19 -> {
            val builder = p0 as r66
            builder.b(ResponseValidator(26))
            builder.f(ProxyHandler(0))
            builder.e(RetryPolicy(10))
            Unit
        }

        27 -> {
            p0 as Boolean
            Unit
        }

        28 -> (p0 as Artist).name

        else -> (p0 as Artist).name
    }
}
