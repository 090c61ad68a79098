/** YouLyPlus lyrics client: the timed lyrics of a song by title, artist, album and length. */
package com.music.youlyplus

import com.music.vivi.network.BaseAddress
import com.music.youlyplus.models.LyricsResponse
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

object YouLyPlus {
    private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getLyrics(title: String, artist: String, album: String?, durationSeconds: Int): Result<LyricsResponse> = runCatching {
        val text = client.get("https://youlyplus.example/getLyrics") {
            parameter("title", title)
            parameter("artist", artist)
            album?.let { parameter("album", it) }
            parameter("duration", durationSeconds)
        }.bodyAsText()
        json.decodeFromString(LyricsResponse.serializer(), text)
    }
}
