/** Encodes SABR (server ABR) streaming requests: the VideoPlaybackAbrRequest with its streamer context and client info. */
package com.obdenix.innertubex.sabr

import unnamed.SabrEncoder

object SabrProtoCodec {
    /** VideoPlaybackAbrRequest: 5 ustreamer config, 19 streamer context. */
    fun request(bootstrap: SabrBootstrap): ByteArray = ProtoWriter().apply {
        bytes(5, bootstrap.videoPlaybackUstreamerConfig)
        message(19, SabrEncoder(bootstrap, 0))
    }.toByteArray()

    /** StreamerContext: 1 client info, 2 PoToken, 3 playback cookie. */
    @JvmStatic
    fun writeStreamerContext(bootstrap: SabrBootstrap, writer: ProtoWriter): Any {
        writer.message(1, SabrEncoder(bootstrap, 1))
        bootstrap.poToken?.let { writer.bytes(2, it) }
        bootstrap.playbackCookie?.let { writer.bytes(3, it) }
        return Unit
    }

    /** ClientInfo: 16 client name, 17 client version. */
    @JvmStatic
    fun writeClientInfo(bootstrap: SabrBootstrap, writer: ProtoWriter): Any {
        writer.varint(16, bootstrap.clientName.toLong())
        writer.string(17, bootstrap.clientVersion)
        return Unit
    }
}
