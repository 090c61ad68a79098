/*
 * Holds one shared OkHttp client and a JSON media type, and offers a suspend call that hands all
 * request details to JsonRequestBlock on the IO dispatcher and returns its Result.
 */
package unnamed

import com.music.vivi.network.BaseAddress
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object JsonRequestClient {
    /**
     * Every request through this client passes through the BaseAddress interceptor. Reads may wait
     * up to 90 seconds, while connecting and writing give up after 30.
     */
    val client: HttpClient = (
        HttpClientBuilder().addInterceptor(BaseAddress).apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(90L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
        }
    ).build()
    val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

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
