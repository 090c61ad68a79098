/** Musixmatch client: a track's timed subtitle (LRC) by title, artist and length, through the desktop app's API. */
package com.music.musixmatch

import com.music.musixmatch.models.TrackSubtitleResponseContainer
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.TrackSubtitleResponseContainerSerializer

object Musixmatch {
    private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }
    private val json = Json { ignoreUnknownKeys = true }

    /** A user token for the desktop API (`token.get`). */
    suspend fun token(): Result<String> = runCatching {
        val text = client.get("https://apic-desktop.musixmatch.com/ws/1.1/token.get") { parameter("app_id", "web-desktop-app-v1.0") }.bodyAsText()
        json.parseToJsonElement(text).jsonObject.getValue("message").jsonObject.getValue("body").jsonObject.getValue("user_token").jsonPrimitive.content
    }

    /** The reply's message; its header's status code tells whether the body holds a subtitle. */
    @Suppress("UNCHECKED_CAST")
    suspend fun trackSubtitle(title: String, artist: String, durationSeconds: Int, userToken: String): Result<TrackSubtitleResponseContainer> = runCatching {
        val text = client.get("https://apic-desktop.musixmatch.com/ws/1.1/track.subtitle.get") {
            parameter("app_id", "web-desktop-app-v1.0")
            parameter("usertoken", userToken)
            parameter("q_track", title)
            parameter("q_artist", artist)
            parameter("f_subtitle_length", durationSeconds)
            parameter("subtitle_format", "lrc")
        }.bodyAsText()
        val message = json.parseToJsonElement(text).jsonObject.getValue("message")
        json.decodeFromJsonElement(TrackSubtitleResponseContainerSerializer.INSTANCE as KSerializer<TrackSubtitleResponseContainer>, message)
    }

    /** The LRC text of a reply, or null when its body holds no subtitle. */
    fun subtitleBody(reply: TrackSubtitleResponseContainer): String? =
        ((reply.body as? JsonObject)?.get("subtitle") as? JsonObject)?.get("subtitle_body")?.jsonPrimitive?.content
}
