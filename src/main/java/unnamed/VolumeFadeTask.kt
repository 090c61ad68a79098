/*
 * Moves both players along crossfadeCurve over 21 iterations (i from 0 to 20), scaling each volume
 * by the next player's starting volume. It then mutes the next player, restores the current player
 * to that volume and calls finishCrossfade.
 */
package unnamed

import com.music.vivi.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Crossfades the volume from the current player to the next player in 20 steps, then restores it. */
internal class VolumeFadeTask(private val service: MusicService) {
    suspend fun run(scope: CoroutineScope) {
        // Example: a 3000 ms crossfade gives 150 ms per step; any total under 20 gives 0.
        val total = service.crossfadeDuration.toLong(); val interval = total / 20
        val baseVol = try { service.nextPlayer?.volume ?: 1f } catch (_: Exception) { 1f }
        for (i in 0..20) {
            if (!scope.isActive) break
            // The fade is held while the current player is not playing.
            while (!service.player.isPlaying && scope.isActive) delay(100)
            val progress = i.toFloat() / 20
            val fadeOut = service.crossfadeCurve.fadeOutVolume(progress); val fadeIn = service.crossfadeCurve.fadeInVolume(progress)
            // Any exception ends the loop early, but the cleanup below still runs.
            try { service.player.volume = fadeOut * baseVol; service.nextPlayer?.let { it.volume = fadeIn * baseVol } } catch (_: Exception) { break }
            delay(interval)
        }
        try { service.nextPlayer?.let { it.volume = 0f }; service.player.volume = baseVol; service.finishCrossfade() } catch (_: Exception) {}
    }
}
