/** Last.fm client: signed calls to ws.audioscrobbler.com/2.0/ (the mobile session's sign-in, scrobbling); a failed call's reply decodes to LastFmError. */
package com.music.lastfm

import com.music.lastfm.models.LastFmError
import com.music.vivi.network.BaseAddress
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.security.MessageDigest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ConfigLambda
import unnamed.LastFmErrorSerializer
import unnamed.SharedJson

object LastFM {
    /** The app's API account (the app's build values, set by App); its secret signs each call. */
    var apiKey = ""
    var secret = ""

    /** The first commit's client configuration: JSON, requests to ws.audioscrobbler.com/2.0/, non-2xx replies returned. */
    @Suppress("UNCHECKED_CAST")
    private val client by lazy { BaseAddress.ktorClient(ConfigLambda(19) as HttpClientConfig<OkHttpConfig>.() -> Unit) }

    /** api_sig: MD5, in lowercase hex, of the parameters sorted by name, each name followed by its value, then the secret. */
    fun signature(params: Map<String, String>): String =
        MessageDigest.getInstance("MD5").digest((params.toSortedMap().entries.joinToString("") { ConfigLambda(22)(it) as String } + secret).toByteArray())
            .joinToString("") { ConfigLambda(23)(it) as String }

    class LastFmException(val error: LastFmError) : Exception(error.message)

    /** A signed-in user's name and the session key that signs their calls. */
    data class Session(val name: String, val key: String)

    /** Signs the parameters with the API key and secret and posts them; a reply that is not 2xx is thrown as its LastFmError. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun call(params: Map<String, String>): String {
        val signed = params + ("api_key" to apiKey)
        val response = client.submitForm(parameters {
            signed.forEach { (name, value) -> append(name, value) }
            append("api_sig", signature(signed))
            append("format", "json")
        })
        if (!response.status.isSuccess()) throw LastFmException(SharedJson.instance.decodeFromString(LastFmErrorSerializer.INSTANCE as KSerializer<LastFmError>, response.bodyAsText()))
        return response.bodyAsText()
    }

    /** auth.getMobileSession: the user's session for their name and password. */
    suspend fun getMobileSession(username: String, password: String): Result<Session> = runCatching {
        val session = SharedJson.instance.parseToJsonElement(call(mapOf("method" to "auth.getMobileSession", "username" to username, "password" to password))).jsonObject.getValue("session").jsonObject
        Session(session.getValue("name").jsonPrimitive.content, session.getValue("key").jsonPrimitive.content)
    }

    suspend fun scrobble(sessionKey: String, artist: String, track: String, timestampSeconds: Long): Result<Unit> = runCatching {
        call(mapOf("method" to "track.scrobble", "sk" to sessionKey, "artist" to artist, "track" to track, "timestamp" to timestampSeconds.toString()))
    }
}
