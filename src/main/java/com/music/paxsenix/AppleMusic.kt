/** Apple Music client (through the paxsenix API, host `paxsenix.example`; the real host is not named in the code): song search. */
package com.music.paxsenix

import com.music.paxsenix.models.AppleMusicSongAttributes
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.AppleMusicSongAttributesSerializer

object AppleMusic {
    private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }
    private val json = Json { ignoreUnknownKeys = true }

    @Suppress("UNCHECKED_CAST")
    suspend fun searchSongs(query: String): Result<List<AppleMusicSongAttributes>> = runCatching {
        val text = client.get("https://paxsenix.example/apple-music/search") { parameter("q", query) }.bodyAsText()
        json.decodeFromString(ListSerializer(AppleMusicSongAttributesSerializer.INSTANCE as KSerializer<AppleMusicSongAttributes>), text)
    }
}
