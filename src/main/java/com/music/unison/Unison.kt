/** Unison lyrics client: the lyrics entries for a song by its video id, title and artist (host `unison.example`; the real host is not named in the code). */
package com.music.unison

import com.music.unison.models.LyricsData
import com.music.unison.models.SearchResponse
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import unnamed.LyricsDataSerializer

object Unison {
    private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }
    private val json = Json { ignoreUnknownKeys = true }

    @Suppress("UNCHECKED_CAST")
    suspend fun search(videoId: String, title: String, artist: String): Result<SearchResponse> = runCatching {
        val text = client.get("https://unison.example/search") {
            parameter("videoId", videoId)
            parameter("song", title)
            parameter("artist", artist)
        }.bodyAsText()
        val results = json.parseToJsonElement(text).jsonObject.getValue("results").jsonArray
        SearchResponse(results.map { json.decodeFromJsonElement(LyricsDataSerializer.INSTANCE as KSerializer<LyricsData>, it) })
    }
}
