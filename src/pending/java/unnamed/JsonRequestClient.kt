package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads may wait up to 90 seconds; connect and write are capped at 30.
 */
object JsonRequestClient {
    val client: HttpClient = HttpClient(
        HttpClientBuilder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(90L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
        }
    )
    /**
     * JSON bodies are sent as UTF-8.
     */
    val jsonMediaType: ContentType = ContentTypeParser.parse("application/json; charset=utf-8")

    // The request itself runs in JsonRequestBlock on the IO dispatcher.
    suspend fun fetchJson(
        url: String,
        method: String,
        userAgent: String,
        referer: String,
        body: String,
        timeoutSeconds: Int,
    ): Result<Any?> = withContext(
        Dispatchers.IO,
        JsonRequestBlock(timeoutSeconds, null, url, body, method, referer, userAgent)
    )
}
