/** The Discord status of the playing song: the stored Discord token, the presence client the service holds, and the player's members PlaybackErrorReporter reads. */
package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.playback.MusicService
import com.my.kizzy.gateway.entities.presence.Activity
import com.my.kizzy.gateway.entities.presence.Timestamps
import com.my.kizzy.rpc.KizzyRPC

/** The Discord token that the Discord login page keeps; while one is stored the service shows the playing song as the status. */
val DiscordTokenKey = stringPreferencesKey("discordToken")

/**
 * The playing song as the Discord user's status ("Listening to" the title, the artists, its start and end), through the Kizzy
 * client; MusicService holds one (as `youTubeService`, the name PlaybackErrorReporter reads) for the stored token.
 */
class DiscordPresence(val token: String) {
    private val rpc = KizzyRPC(token)

    /**
     * Sends the song at this position and speed. Of the further arguments the first commit shows only their types
     * (no file shows what they carry), so they are not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun reportPlayback(
        song: SongHolder, position: Long, speed: Float, isLiveStream: Boolean, url: String, mimeType: String,
        isDownload: Boolean, cacheKey: String, isPrefetch: Boolean, userAgent: String, headers: String,
    ): Result<Unit> = runCatching {
        val start = System.currentTimeMillis() - (position / speed).toLong()
        val end = song.song.duration.takeIf { it > 0 }?.let { start + (it * 1000 / speed).toLong() }
        rpc.setActivity(Activity(song.song.title, song.artists.joinToString { it.name }, song.song.title, 2, Timestamps(start, end)))
    }

    fun close() = rpc.closeRPC()
}

/**
 * The service's player, under the names PlaybackErrorReporter and SuspendActions' default variant read it by: the same
 * ExoPlayer, whose setEnabled is its skip silence.
 */
class PlayerControl(private val player: ExoPlayer) : ExoPlayer by player {
    fun setEnabled(enabled: Boolean?) {
        player.skipSilenceEnabled = enabled == true
    }
}

fun MusicService.player(): PlayerControl = PlayerControl(player)

fun ExoPlayer.position(): Long = currentPosition

fun ExoPlayer.playbackParameters(): PlaybackParameters = playbackParameters
