/** What a SABR stream starts from: the player's streaming config, the client's name and version, and the PoToken and playback cookie when there are. */
package com.obdenix.innertubex.sabr

class SabrBootstrap(
    val videoPlaybackUstreamerConfig: ByteArray,
    val clientName: Int,
    val clientVersion: String,
    val poToken: ByteArray? = null,
    val playbackCookie: ByteArray? = null,
)
