/** Spotify clients: the web player's token from the login cookies (SpotifyAuth), and the Web API calls made with it (SpotifyApi). */
package com.music.spotify

import com.music.spotify.models.SpotifyInternalToken
import com.music.spotify.models.SpotifyPlaylistTracks
import com.music.spotify.models.SpotifyPlaylists
import com.music.spotify.models.SpotifyUser
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }
private val json = Json { ignoreUnknownKeys = true }

object SpotifyAuth {
    /** The web player's token for the signed-in cookies sp_dc and sp_key. */
    suspend fun fetchInternalToken(spDc: String?, spKey: String?): Result<SpotifyInternalToken> = runCatching {
        val text = client.get("https://open.spotify.com/get_access_token") {
            parameter("reason", "transport")
            parameter("productType", "web_player")
            header("Cookie", "sp_dc=$spDc; sp_key=$spKey")
        }.bodyAsText()
        json.decodeFromString(SpotifyInternalToken.serializer(), text)
    }
}

object SpotifyApi {
    /** The token every call sends; the login stores it here. */
    @Volatile
    var accessToken: String? = null

    private suspend fun <T> call(path: String, serializer: KSerializer<T>, vararg query: Pair<String, Any>): Result<T> = runCatching {
        val text = client.get("https://api.spotify.com/v1/$path") {
            header("Authorization", "Bearer $accessToken")
            query.forEach { (name, value) -> parameter(name, value) }
        }.bodyAsText()
        json.decodeFromString(serializer, text)
    }

    suspend fun currentUser(): Result<SpotifyUser> = call("me", SpotifyUser.serializer())

    suspend fun playlistTracks(playlistId: String, limit: Int, offset: Int): Result<SpotifyPlaylistTracks> =
        call("playlists/$playlistId/tracks", SpotifyPlaylistTracks.serializer(), "limit" to limit, "offset" to offset)

    /** The account's playlists, in pages. */
    suspend fun userPlaylists(limit: Int, offset: Int): Result<SpotifyPlaylists> =
        call("me/playlists", SpotifyPlaylists.serializer(), "limit" to limit, "offset" to offset)

    /** The account's liked songs ("Your Library"), in pages like a playlist's tracks. */
    suspend fun savedTracks(limit: Int, offset: Int): Result<SpotifyPlaylistTracks> =
        call("me/tracks", SpotifyPlaylistTracks.serializer(), "limit" to limit, "offset" to offset)
}
