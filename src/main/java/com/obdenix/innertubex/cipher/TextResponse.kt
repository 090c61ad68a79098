/** A GET that does not follow redirects and reads at most maxBytes of the body (null when longer). */
package com.obdenix.innertubex.cipher

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray

internal class TextResponse(val status: HttpStatusCode, val headers: Headers, val body: String?)

internal suspend fun HttpClient.getTextWithoutRedirects(
    url: Url,
    maxBytes: Int,
    block: HttpRequestBuilder.() -> Unit,
): TextResponse {
    val client = config { followRedirects = false }
    try {
        return client.prepareGet {
            url(url)
            block()
        }.execute { response ->
            val bytes = response.bodyAsChannel().readRemaining(maxBytes + 1L).readByteArray()
            TextResponse(response.status, response.headers, bytes.takeIf { it.size <= maxBytes }?.decodeToString())
        }
    } finally {
        client.close()
    }
}
