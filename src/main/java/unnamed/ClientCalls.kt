/** The ktor call that Client sends each attempt through. */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

/** Sends builder with method and body (none when null); gives the status code and the answer's text. */
suspend fun sendForText(client: HttpClient, builder: HttpRequestBuilder, method: String?, body: String?): Pair<Int, String> {
    if (method != null) builder.method = HttpMethod.parse(method)
    if (body != null) builder.setBody(body)
    val response = client.request(builder)
    return response.status.value to response.bodyAsText()
}
