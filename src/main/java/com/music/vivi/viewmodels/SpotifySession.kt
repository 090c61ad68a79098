package com.music.vivi.viewmodels

/** A Spotify login: the token's expiry, the two cookies it was made from (sp_dc, sp_key), the token, and the account's name and picture. */
data class SpotifySession(
    val expiresAt: Long,
    val primaryCredential: String?,
    val secondaryCredential: String?,
    val accessToken: String?,
    val displayName: String?,
    val avatarUrl: String?,
)
