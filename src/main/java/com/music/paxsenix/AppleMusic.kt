/** Apple Music client (through the paxsenix API, host `paxsenix.example`; the real host is not named in the code): song search, and an album's editorial notes. */
package com.music.paxsenix

import com.music.paxsenix.models.AppleMusicSongAttributes
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.AppleMusicSongAttributesSerializer

object AppleMusic {
    private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }
    private val json = Json { ignoreUnknownKeys = true }

    @Suppress("UNCHECKED_CAST")
    suspend fun searchSongs(query: String): Result<List<AppleMusicSongAttributes>> = runCatching {
        val text = client.get("https://paxsenix.example/apple-music/search") { parameter("q", query) }.bodyAsText()
        json.decodeFromString(ListSerializer(AppleMusicSongAttributesSerializer.INSTANCE as KSerializer<AppleMusicSongAttributes>), text)
    }

    /** The editorial notes of the album of that title and artist in the storefront's catalogue; null where it has none. */
    suspend fun albumNotes(title: String, artist: String, storefront: String): Result<String?> = runCatching {
        val response = notesClient.get("https://paxsenix.example/apple-music/album") {
            parameter("title", title)
            parameter("artist", artist)
            parameter("storefront", storefront)
        }
        if (response.status.value == 404) null
        else json.parseToJsonElement(response.bodyAsText()).jsonObject["editorialNotes"]?.jsonPrimitive?.contentOrNull
    }

    private val notesClient by lazy { BaseAddress.ktorClient { expectSuccess = false } }
}
