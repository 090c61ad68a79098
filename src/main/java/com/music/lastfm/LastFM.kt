/** Last.fm client: signed calls to ws.audioscrobbler.com/2.0/ (scrobbling); a failed call's reply decodes to LastFmError. */
package com.music.lastfm

import com.music.lastfm.models.LastFmError
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.security.MessageDigest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import unnamed.LastFmErrorSerializer

object LastFM {
    /** The app's API account; its secret signs each call. */
    var apiKey = ""
    var secret = ""

    private val client by lazy { BaseAddress.ktorClient { expectSuccess = false } }
    private val json = Json { ignoreUnknownKeys = true }

    /** api_sig: MD5, in lowercase hex, of the parameters sorted by name, each name followed by its value, then the secret. */
    fun signature(params: Map<String, String>): String =
        MessageDigest.getInstance("MD5").digest((params.toSortedMap().entries.joinToString("") { "" + it.key + it.value } + secret).toByteArray())
            .joinToString("") { String.format("%02x", it) }

    class LastFmException(val error: LastFmError) : Exception(error.message)

    @Suppress("UNCHECKED_CAST")
    suspend fun scrobble(sessionKey: String, artist: String, track: String, timestampSeconds: Long): Result<Unit> = runCatching {
        val params = mapOf("method" to "track.scrobble", "api_key" to apiKey, "sk" to sessionKey, "artist" to artist, "track" to track, "timestamp" to timestampSeconds.toString())
        val response = client.submitForm("https://ws.audioscrobbler.com/2.0/", parameters {
            params.forEach { (name, value) -> append(name, value) }
            append("api_sig", signature(params))
            append("format", "json")
        })
        if (!response.status.isSuccess()) throw LastFmException(json.decodeFromString(LastFmErrorSerializer.INSTANCE as KSerializer<LastFmError>, response.bodyAsText()))
    }
}
