/** The cipher service's request defaults: its player-script requests go as the web client. */
package com.obdenix.innertubex.cipher

import com.obdenix.innertubex.models.YouTubeClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

object YouTubeCipherService {
    fun applyRequestDefaults(request: HttpRequestBuilder) {
        request.header("User-Agent", YouTubeClient.WEB.userAgent)
        request.header("Origin", YouTubeClient.ORIGIN)
    }
}
