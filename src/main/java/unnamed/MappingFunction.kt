/*
 * Turns an untyped argument into a result by switching on the case index fixed at construction.
 * Each case casts the argument to the type it expects, so a wrong type throws ClassCastException.
 * Most cases either forward to one static helper or read one property. Cases 2, 3, 4 and 6 work as
 * a chain: case 2 sets up an HTTP client by passing new instances with cases 3 and 4, and case 4
 * builds its JSON settings with case 6.
 */
package unnamed

import com.obdenix.innertubex.cipher.YouTubeCipherService
import com.obdenix.innertubex.extraction.YtConfigParserImpl
import com.music.innertube.YouTube
import com.music.innertube.models.Artist
import com.music.innertube.models.Run
import com.music.innertube.models.YTItem
import com.music.innertube.models.response.GetTranscriptResponse
import com.music.vivi.db.entities.ArtistEntity
import com.music.youlyplus.models.LyricsItem

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.serialization.kotlinx.json.json

class MappingFunction(private val caseIndex: Int) : Mapper {
    override fun invoke(o: Any?): Any? {
        val i = caseIndex
        val unit = Unit

        when (i) {
            0 -> {
                val list = o as List<*>
                // The list must hold at least four items: the start and end Longs, then two
                // Strings. A shorter list throws before any entry is built.
                val range = TimeRange(list[0] as Long, list[1] as Long)
                return RangeEntry(range, list[2] as String, list[3] as String)
            }

            1 -> {
                val node = o as NodeHandle
                return (node as NodeHandleImpl).resolve()
            }

            2 -> {
                val config = o as HttpClientConfig<*>
                // The new instance is passed as the plugin's configuration block, so installing
                // the plugin runs invoke with case 3 on the timeout config.
                config.install(HttpTimeout, MappingFunction(3) as (HttpTimeoutConfig.() -> Unit))
                config.install(ContentNegotiation, MappingFunction(4) as (ContentNegotiationConfig.() -> Unit))
                // With expectSuccess, Ktor throws on non-2xx responses instead of returning them.
                config.expectSuccess = true
                return unit
            }

            3 -> {
                val config = o as HttpTimeoutConfig
                // The connection must open within 3 s, and the whole request may take at most 8 s.
                config.connectTimeoutMillis = 3000L
                config.requestTimeoutMillis = 8000L
                return unit
            }

            4 -> {
                val config = o as ContentNegotiationConfig
                config.json(JsonFactory.create(MappingFunction(6)))
                return unit
            }

            5 -> {
                val item = o as LyricsItem
                val syllables = item.syllables
                val startTime = item.startTime ?: 0L
                // A syllable counts only if isBackground is exactly true, so null counts as not
                // background.
                val backgroundFlag = if (syllables != null && syllables.any { it.isBackground == true }) 1 else 0
                val timestamp = LyricsTimeFormatter.format(startTime, false)
                val backgroundTag = if (backgroundFlag != 0) "{bg}" else ""

                val line: String
                // Example: syllables "Hel" at 1000 and "lo" at 1200 give the line stamp, then
                // "{bg}" if flagged, then each syllable's stamp and text, trimmed. Null or empty
                // syllables fall back to stamp, tag and the plain text.
                if (syllables != null && syllables.isNotEmpty()) {
                    val sb = StringBuilder(timestamp)
                    sb.append(backgroundTag)
                    for (syllable in syllables) {
                        sb.append(LyricsTimeFormatter.format(syllable.startTime ?: 0L, true))
                        sb.append(syllable.text ?: "")
                    }
                    line = StringUtils.trim(sb.toString()).toString()
                } else {
                    line = StringBuilderUtil.concat(timestamp, backgroundTag, item.text ?: "")
                }
                return line
            }

            6 -> {
                val options = o as JsonOptions
                // Unknown keys are skipped and non-strict JSON is accepted rather than failing the
                // parse.
                options.ignoreUnknownKeys = true
                options.isLenient = true
                return unit
            }

            7 -> return YouTube.mapRun(o as Run)
            8 -> return YouTube.parseRun(o as Run)
            9 -> return YouTube.readRun(o as Run)
            10 -> return YouTube.extractRun(o as Run)
            11 -> return YouTube.convertRun(o as Run)
            12 -> return YouTube.resolveRun(o as Run)
            13 -> return YouTube.transformRun(o as Run)
            14 -> return YouTube.mapCueGroup(o as GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup)
            15 -> return YouTube.decodeRun(o as Run)
            16 -> return YouTube.unwrapRun(o as Run)
            17 -> return (o as ArtistEntity).id
            18 -> return (o as Artist).name
            19 -> return (o as YTItem).id
            20 -> return YouTubeCipherService.applyRequestDefaults(o as HttpRequestBuilder)
            // Returns Unit without reading the argument.
            21 -> return unit
            22 -> return (o as TextHolder).text
            23 -> return (o as Artist).name
            24 -> return (o as Artist).name
            25 -> return YtConfigParserImpl.prepareRequest(o as HttpRequestBuilder)
            26 -> return YtConfigParserImpl.configureTimeout(o as HttpTimeoutConfig)
            27 -> return YtConfigParserImpl.setupRequest(o as HttpRequestBuilder)
            // Handles every index not listed above, including negative ones and indexes above 28.
            28 -> return YtConfigParserImpl.applyTimeout(o as HttpTimeoutConfig)
            else -> return YtConfigParserImpl.setTimeouts(o as HttpTimeoutConfig)
        }
    }
}
