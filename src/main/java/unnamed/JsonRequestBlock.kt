/** The request of JsonRequestClient.fetchJson: sends it with the given method, body and headers, and reads the reply as JSON. */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class JsonRequestBlock(
    private val timeoutSeconds: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val url: String,
    private val body: String,
    private val method: String,
    private val referer: String,
    private val userAgent: String,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        val client = JsonRequestClient.client.newBuilder().callTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS).build()
        val requestBody = if (method == "GET" || method == "HEAD") null else body.toRequestBody(JsonRequestClient.jsonMediaType)
        val request = Request.Builder().url(url).method(method, requestBody)
            .header("User-Agent", userAgent).header("Referer", referer).build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $text")
            Json.parseToJsonElement(text)
        }
    }
}
