/** Kugou lyrics client: finds songs by keyword, the lyric candidates of a song (by hash and length) and a candidate's LRC text. */
package com.music.kugou

import com.music.kugou.models.SearchLyricsCandidateSerializer
import com.music.kugou.models.SearchLyricsResponse
import com.music.kugou.models.SearchSongResponse
import com.music.kugou.models.SearchSongResponseSerializer
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64

object KuGou {
    private val client by lazy { BaseAddress.ktorClient() }
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun searchSongs(keyword: String): Result<SearchSongResponse> = runCatching {
        val text = client.get("https://mobilecdn.kugou.com/api/v3/search/song") {
            parameter("keyword", keyword)
            parameter("page", 1)
            parameter("pagesize", 20)
        }.bodyAsText()
        json.decodeFromString(SearchSongResponseSerializer.INSTANCE, text) as SearchSongResponse
    }

    suspend fun searchLyrics(hash: String, durationSeconds: Int): Result<SearchLyricsResponse> = runCatching {
        val text = client.get("https://lyrics.kugou.com/search") {
            parameter("ver", 1)
            parameter("man", "yes")
            parameter("client", "mobi")
            parameter("hash", hash)
            parameter("duration", durationSeconds * 1000)
        }.bodyAsText()
        val candidates = json.parseToJsonElement(text).jsonObject["candidates"] ?: error("no candidates")
        @Suppress("UNCHECKED_CAST")
        SearchLyricsResponse(json.decodeFromJsonElement(ListSerializer(SearchLyricsCandidateSerializer.INSTANCE), candidates) as List<SearchLyricsResponse.Candidate>)
    }

    /** The LRC text of a lyric candidate, which the reply's `content` holds in base64. */
    suspend fun downloadLyrics(id: Long, accessKey: String): Result<String> = runCatching {
        val text = client.get("https://lyrics.kugou.com/download") {
            parameter("ver", 1)
            parameter("client", "pc")
            parameter("id", id)
            parameter("accesskey", accessKey)
            parameter("fmt", "lrc")
            parameter("charset", "utf8")
        }.bodyAsText()
        String(Base64.getDecoder().decode(json.parseToJsonElement(text).jsonObject.getValue("content").jsonPrimitive.content))
    }
}
