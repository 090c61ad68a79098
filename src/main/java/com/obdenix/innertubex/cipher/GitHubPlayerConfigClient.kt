/** The player-config client's blocks (HttpConfigLambda 22 to 24): its requests, JSON and timeouts, for the GitHub-hosted player configs. */
package com.obdenix.innertubex.cipher

import com.music.innertube.InnerTube
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import kotlinx.serialization.json.JsonBuilder

object GitHubPlayerConfigClient {
    /** The headers RemotePlayerConfigStore's config requests send: OkHttp's user agent, JSON accepted. */
    fun configureRequest(request: HttpRequestBuilder) {
        request.header(HttpHeaders.UserAgent, "okhttp/5.4.0")
        request.header(HttpHeaders.Accept, "application/json")
    }

    /** No line gives this client's JSON flags: it takes the music API client's (InnerTube.configureJson). */
    fun configureJson(builder: JsonBuilder) = InnerTube.configureJson(builder)

    /** 5 s each, RemotePlayerConfigStore's REQUEST_TIMEOUT_MS for its config requests. */
    fun configureTimeout(config: HttpTimeoutConfig) {
        config.requestTimeoutMillis = 5_000L
        config.connectTimeoutMillis = 5_000L
        config.socketTimeoutMillis = 5_000L
    }
}
