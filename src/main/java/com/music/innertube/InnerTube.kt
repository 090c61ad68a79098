/** The music API client's ktor configuration (YouTube Music's InnerTube, as WEB_REMIX): the blocks that YouTube's client installs through InnerTubeConfigurator 6 to 10. */
package com.music.innertube

import com.obdenix.innertubex.models.YouTubeClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import unnamed.InnerTubeConfigurator

object InnerTube {
    const val ORIGIN = "https://music.youtube.com"

    /** The replies' JSON: unknown keys ignored; requests without nulls and with their defaults (InnerTubeConfigurator 18's flags). */
    fun configureJson(builder: JsonBuilder) {
        InnerTubeConfigurator(18).invoke(builder)
    }

    @Suppress("UNCHECKED_CAST")
    fun configureContentNegotiation(config: ContentNegotiationConfig) {
        config.json(Json(builderAction = InnerTubeConfigurator(6) as JsonBuilder.() -> Unit))
    }

    /** gzip and deflate asked for and decoded. */
    fun configureContentEncoding(config: ContentEncodingConfig) {
        config.gzip()
        config.deflate()
    }

    /** 15 s, as the first commit's player request (ConfigDispatcher 2) has them. */
    fun configureTimeout(config: HttpTimeoutConfig) {
        config.requestTimeoutMillis = 15_000L
        config.connectTimeoutMillis = 15_000L
        config.socketTimeoutMillis = 15_000L
    }

    /** Every request goes to the API's address, as the music client, from YouTube Music's origin. */
    fun configureDefaultRequest(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.url("$ORIGIN/youtubei/v1/")
        builder.headers.append("X-YouTube-Client-Name", YouTubeClient.WEB_REMIX.clientId)
        builder.headers.append("X-YouTube-Client-Version", YouTubeClient.WEB_REMIX.clientVersion)
        builder.headers.append("Origin", ORIGIN)
    }
}
