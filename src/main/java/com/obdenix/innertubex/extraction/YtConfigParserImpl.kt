/** The ytcfg page fetch's request and timeout blocks: it asks as the web client and gives up quickly. */
package com.obdenix.innertubex.extraction

import com.obdenix.innertubex.models.YouTubeClient
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

object YtConfigParserImpl {
    fun prepareRequest(request: HttpRequestBuilder) = setupRequest(request)

    fun setupRequest(request: HttpRequestBuilder) {
        request.header("User-Agent", YouTubeClient.WEB.userAgent)
        request.header("Referer", YouTubeClient.ORIGIN + "/")
    }

    fun configureTimeout(timeout: HttpTimeoutConfig) = setTimeouts(timeout)

    fun applyTimeout(timeout: HttpTimeoutConfig) = setTimeouts(timeout)

    /** The same bounds as the client's own: 3 s to connect, 8 s for the whole request. */
    fun setTimeouts(timeout: HttpTimeoutConfig) {
        timeout.connectTimeoutMillis = 3000L
        timeout.requestTimeoutMillis = 8000L
    }
}
