/** Spotify's models that the login and the import read: the web player's token, the user, images and a playlist's tracks. */
package com.music.spotify.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotifyInternalToken(
    val accessToken: String,
    @SerialName("accessTokenExpirationTimestampMs") val expiresAt: Long,
)

@Serializable
data class SpotifyImage(val url: String)

@Serializable
data class SpotifyUser(
    val id: String,
    @SerialName("display_name") val displayName: String? = null,
    val images: List<SpotifyImage>? = null,
)

@Serializable
data class SpotifyArtist(val name: String)

@Serializable
data class SpotifyAlbum(val images: List<SpotifyImage> = emptyList())

@Serializable
data class SpotifyTrack(
    val name: String,
    @SerialName("duration_ms") val durationMs: Int,
    val artists: List<SpotifyArtist> = emptyList(),
    val album: SpotifyAlbum? = null,
)

@Serializable
data class SpotifyPlaylistTrack(val track: SpotifyTrack? = null)

@Serializable
data class SpotifyPlaylistTracks(val items: List<SpotifyPlaylistTrack>, val total: Int)

/** A playlist of the account, as the import screen lists it. */
@Serializable
data class SpotifyPlaylist(val id: String, val name: String, val images: List<SpotifyImage>? = null)

/** A page of the account's playlists. */
@Serializable
data class SpotifyPlaylists(val items: List<SpotifyPlaylist>, val total: Int)
