/** LRCLIB lyrics client: the tracks (with their lyrics) that match a title and artist. */
package com.music.lrclib

import com.music.lrclib.models.Track
import com.music.vivi.network.BaseAddress
import unnamed.ListenTogetherMapper
import unnamed.findBestMatchingTrack
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object LrcLib {
    private val client by lazy { BaseAddress.ktorClient { ListenTogetherMapper(23).invoke(this) } }
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun searchTracks(title: String, artist: String): Result<List<Track>> = runCatching {
        val text = client.get("https://lrclib.net/api/search") {
            parameter("track_name", title)
            parameter("artist_name", artist)
        }.bodyAsText()
        json.decodeFromString(ListSerializer(Track.serializer()), text)
    }

    /** The found track that best fits: by duration in seconds (-1 when unknown: by title and artist). */
    suspend fun bestTrack(title: String, artist: String, duration: Int): Result<Track?> =
        searchTracks(title, artist).map { findBestMatchingTrack(duration, title, artist, it) }
}
