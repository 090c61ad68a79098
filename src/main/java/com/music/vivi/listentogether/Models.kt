/** Listen Together's models: a room, its members, the host's playback, and the message the client and server exchange. */
package com.music.vivi.listentogether

import kotlinx.serialization.Serializable

enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED, ERROR }

@Serializable
data class UserInfo(val userId: String, val username: String, val isHost: Boolean = false, val isConnected: Boolean = true) {
    val cleanUsername: String get() = username.trim()
}

/** What the host plays: the track, where in it, and whether it is playing. */
@Serializable
data class PlaybackState(
    val trackId: String,
    val title: String = "",
    val artist: String = "",
    val positionMs: Long = 0L,
    val isPlaying: Boolean = false,
)

@Serializable
data class RoomState(val roomCode: String, val hostId: String, val users: List<UserInfo> = emptyList(), val playback: PlaybackState? = null) {
    companion object {
        /** The serializer of the users field. */
        @JvmStatic fun childSerializer(): kotlinx.serialization.KSerializer<List<UserInfo>> = kotlinx.serialization.builtins.ListSerializer(UserInfo.serializer())
        /** The serializer of the playback field. */
        @JvmStatic fun secondChildSerializer(): kotlinx.serialization.KSerializer<PlaybackState> = PlaybackState.serializer()
    }
}

/** One message on the socket; type says which fields it carries. */
@Serializable
data class Message(
    val type: String,
    val roomCode: String? = null,
    val userId: String? = null,
    val username: String? = null,
    val room: RoomState? = null,
    val playback: PlaybackState? = null,
    val reason: String? = null,
    val track: TrackInfo? = null,
)

/** A song a guest suggests to the room's host: its id, title, artists, album, length in milliseconds, thumbnail and who suggested it. */
@Serializable
data class TrackInfo(
    val id: String,
    val title: String,
    val artist: String,
    val album: String?,
    val duration: Long,
    val thumbnail: String?,
    val suggestedBy: String? = null,
)
