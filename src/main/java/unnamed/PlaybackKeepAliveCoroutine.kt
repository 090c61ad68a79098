/*
 * Runs one of three loops until the scope stops being active, chosen by time: a queue save every
 * 30 seconds, a queue save every 10 seconds while playing, or a fast update of the playback
 * position.
 */
package unnamed

import com.music.vivi.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun keepAlive(
    playbackService: MusicService,
    scope: CoroutineScope,
    time: Int
) {
    // A time of 0 saves whenever the persistent-queue setting is on. Any value other than 0 or 2
    // saves only when the setting is on and the player is playing.
    if (time != 2) {
        if (time == 0) {
            while (scope.isActive) {
                delay(30.toDuration(DurationUnit.SECONDS))
                if (playbackService.dataStore.get(PersistentQueueKey, true)) playbackService.saveQueueState()
            }
        } else {
            while (scope.isActive) {
                delay(10.toDuration(DurationUnit.SECONDS))
                if (playbackService.dataStore.get(PersistentQueueKey, true) && playbackService.player.isPlaying) playbackService.saveQueueState()
            }
        }
        return
    }
    // A time of 2 polls five times a second. The check comes before the delay, so the first
    // position update happens at once.
    while (scope.isActive) {
        if (playbackService.player.isPlaying) playbackService.updatePlaybackPosition(true)
        delay(200L)
    }
}
