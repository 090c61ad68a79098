/*
 * Dispatches on tag to small lambdas. Tags 0 and 1 forward their argument to library functions,
 * and tags 2 to 4 call RequestPlugins.configure in mode 0 or 1. Tag 20 maps null to Unit and any
 * other value to m06.e() and null. Tags 21 to 26 are single-character predicates, and unknown tags
 * return Unit.
 */
package unnamed

import com.obdenix.innertubex.extraction.InnerTubeExtractor
import com.obdenix.innertubex.models.response.PlayerResponse
import com.music.innertube.InnerTube
import com.music.innertube.models.Artist

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.http.HttpUrlEncodedKt
import io.ktor.serialization.kotlinx.json.JsonSupportKt

// Runs one of several small configuration and predicate lambdas, selected by tag.
class InnerTubeConfigurator(@JvmField val tag: Int) : Function1<Any?, Any?> {

    @Suppress("ReturnCount", "UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (tag) {
        0 -> HttpTimeoutKt.a(p0 as ClientPluginBuilder<*>)

        1 -> HttpUrlEncodedKt.a(p0 as nf6)

        2 -> RequestPlugins.configure(p0 as RequestPluginScope, 0)

        3 -> RequestPlugins.configure(p0 as RequestPluginScope, 1)

        4 -> RequestPlugins.configure(p0 as RequestPluginScope, 1)

        // Only the cast runs here, so a non-DrawContext argument throws ClassCastException;
        // otherwise the block yields Unit.
        5 -> {
            val drawContext = p0 as DrawContext
        }

        20 -> if (p0 == null) {
            Unit
        } else {
            m06.e()
            null
        }

        21 -> p0 as Char == '-'

        22 -> p0 as Char == '-'

        23 -> (p0 as Char).let { it == 'T' || it == 't' }

        24 -> p0 as Char == ':'

        25 -> p0 as Char == ':'

        // Only the ASCII digits '0' to '9' match; other Unicode digits return false.
        26 -> (p0 as Char) in '0'..'9'

        else -> Unit

    }
}
