/** Joins Listen Together to the player: the host's playback goes to the room, and a guest's player follows the room's. */
package com.music.vivi.listentogether

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.abs

class ListenTogetherManager(val client: ListenTogetherClient, val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var player: Player? = null

    val connectionState: StateFlow<ConnectionState> get() = client.connectionState
    val roomState: StateFlow<RoomState?> get() = client.roomState
    val pendingRequests: StateFlow<List<UserInfo>> get() = client.pendingRequests
    val isHost: Boolean get() = client.isHost

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (client.isHost && events.containsAny(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_MEDIA_ITEM_TRANSITION, Player.EVENT_POSITION_DISCONTINUITY)) {
                sendPlayback(player)
            }
        }
    }

    init {
        scope.launch {
            client.roomState.map { it?.playback }.distinctUntilChanged().collect { playback ->
                if (playback != null && !client.isHost) follow(playback)
            }
        }
    }

    /** The player that Listen Together reads (host) or drives (guest); null lets it go. */
    fun setPlayer(player: Player?) {
        this.player?.removeListener(playerListener)
        this.player = player
        player?.addListener(playerListener)
    }

    fun hostRoom(username: String) = client.createRoom(username)

    fun joinRoom(roomCode: String, username: String) = client.joinRoom(roomCode, username)

    fun approveJoin(userId: String) = client.approveJoin(userId)

    fun rejectJoin(userId: String) = client.rejectJoin(userId)

    fun leaveRoom() = client.leaveRoom()

    fun suggestTrack(track: TrackInfo) = client.suggestTrack(track)

    private fun sendPlayback(player: Player) {
        val item = player.currentMediaItem ?: return
        client.sendPlayback(
            PlaybackState(
                trackId = item.mediaId,
                title = item.mediaMetadata.title?.toString() ?: "",
                artist = item.mediaMetadata.artist?.toString() ?: "",
                positionMs = player.currentPosition,
                isPlaying = player.playWhenReady,
            ),
        )
    }

    /** Brings the guest's player to the host's track, position (within 2 s) and play/pause. */
    private fun follow(playback: PlaybackState) {
        val player = player ?: return
        if (player.currentMediaItem?.mediaId != playback.trackId) {
            val metadata = MediaMetadata.Builder().setTitle(playback.title).setArtist(playback.artist).build()
            player.setMediaItem(MediaItem.Builder().setMediaId(playback.trackId).setUri(playback.trackId).setCustomCacheKey(playback.trackId).setMediaMetadata(metadata).build(), playback.positionMs)
            player.prepare()
        } else if (abs(player.currentPosition - playback.positionMs) > 2_000L) {
            player.seekTo(playback.positionMs)
        }
        player.playWhenReady = playback.isPlaying
    }

    companion object {
        /** A pair's value (ListenTogetherMapper case 7). */
        fun selectPairValue(pair: Pair<*, *>) = pair.second

        /** A pair as text (ListenTogetherMapper case 8). */
        fun describePair(pair: Pair<*, *>) = pair.toString()
    }
}
