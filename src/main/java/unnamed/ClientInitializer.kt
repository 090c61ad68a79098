/** Makes the HTTP client of the canvas artwork source: JSON replies, unknown keys ignored. */
package unnamed

import com.music.vivi.network.BaseAddress
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class ClientInitializer(private val kind: Int) : () -> HttpClient {
    override fun invoke(): HttpClient = BaseAddress.ktorClient {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }
}
