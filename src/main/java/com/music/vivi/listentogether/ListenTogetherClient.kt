/** The Listen Together server's client: one WebSocket (setting `sync.base`, path /listen) for rooms, their members, join requests and the host's playback. */
package com.music.vivi.listentogether

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

class ListenTogetherClient(val context: Context) {
    @Suppress("UNCHECKED_CAST")
    private val json = Json(builderAction = unnamed.ListenTogetherMapper(6) as JsonBuilder.() -> Unit)
    private val httpClient = OkHttpClient.Builder().pingInterval(30L, TimeUnit.SECONDS).build()
    private var socket: WebSocket? = null
    private val pending = ArrayDeque<String>()

    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()
    private val _roomState = MutableStateFlow<RoomState?>(null)
    val roomState: StateFlow<RoomState?> = _roomState.asStateFlow()
    private val _userId = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = _userId.asStateFlow()
    private val _pendingRequests = MutableStateFlow<List<UserInfo>>(emptyList())
    /** Users asking the host to let them in. */
    val pendingRequests: StateFlow<List<UserInfo>> = _pendingRequests.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    val isHost: Boolean get() = _userId.value != null && _roomState.value?.hostId == _userId.value

    fun connect() {
        if (_connectionState.value == ConnectionState.CONNECTED || _connectionState.value == ConnectionState.CONNECTING) return
        val base = System.getProperty(SETTING)
        if (base == null) {
            _error.value = "No Listen Together server set ($SETTING)"
            _connectionState.value = ConnectionState.ERROR
            return
        }
        _connectionState.value = ConnectionState.CONNECTING
        socket = httpClient.newWebSocket(Request.Builder().url("$base/listen").build(), listener)
    }

    fun createRoom(username: String) = send(Message("create_room", username = username))

    fun joinRoom(roomCode: String, username: String) = send(Message("join_room", roomCode = roomCode.trim().uppercase(), username = username))

    fun approveJoin(userId: String) = answerJoin("approve_join", userId)

    fun rejectJoin(userId: String) = answerJoin("reject_join", userId)

    fun sendPlayback(playback: PlaybackState) = send(Message("playback", playback = playback))

    /** A guest's suggestion of a song, which the server hands to the host. */
    fun suggestTrack(track: TrackInfo) = send(Message("suggest_track", track = track))

    fun leaveRoom() {
        send(Message("leave_room"))
        _roomState.value = null
        _pendingRequests.value = emptyList()
    }

    fun disconnect() {
        socket?.close(1000, null)
        socket = null
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    private fun answerJoin(type: String, userId: String) {
        _pendingRequests.update { requests -> requests.filter { it.userId != userId } }
        send(Message(type, userId = userId))
    }

    /** Sends now when connected; otherwise the message waits and a connect starts. */
    private fun send(message: Message) {
        val text = json.encodeToString(Message.serializer(), message)
        synchronized(pending) {
            val open = socket
            if (_connectionState.value == ConnectionState.CONNECTED && open != null) {
                open.send(text)
                return
            }
            pending.addLast(text)
        }
        connect()
    }

    private fun handle(message: Message) {
        when (message.type) {
            "room_created", "joined" -> {
                _userId.value = message.userId
                _roomState.value = message.room
            }
            "room_update" -> _roomState.value = message.room
            "join_request" -> if (message.userId != null && message.username != null) {
                _pendingRequests.update { it + UserInfo(message.userId, message.username) }
            }
            "playback" -> _roomState.update { it?.copy(playback = message.playback) }
            "join_rejected", "room_closed" -> {
                _roomState.value = null
                _error.value = message.reason
            }
            "error" -> _error.value = message.reason
        }
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(pending) {
                _connectionState.value = ConnectionState.CONNECTED
                while (pending.isNotEmpty()) webSocket.send(pending.removeFirst())
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            runCatching { json.decodeFromString(Message.serializer(), text) }.onSuccess(::handle)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (socket === webSocket) _connectionState.value = ConnectionState.DISCONNECTED
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (socket === webSocket) {
                _error.value = t.message
                _connectionState.value = ConnectionState.ERROR
            }
        }
    }

    companion object {
        /** The setting (a system property) with the server's address, e.g. ws://127.0.0.1:8080. */
        const val SETTING = "sync.base"

        /** The messages' JSON settings (ListenTogetherMapper case 6), MessageCodec's. */
        fun configureJson(builder: JsonBuilder) = MessageCodec.configureJson(builder)
    }
}
