/** The equalizer on the player's audio session: sets a saved profile's bands on the device's bands, or turns it off. */
package com.music.vivi.eq

import android.media.audiofx.Equalizer
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.eq.data.SavedEQProfile
import unnamed.FailureResult
import kotlin.math.abs

class EqualizerService(private val player: ExoPlayer) {
    private var equalizer: Equalizer? = null

    /** Each device band takes the gain (dB) of the profile's band nearest its centre; Unit, or a FailureResult when the device has no equalizer. */
    fun applyProfile(profile: SavedEQProfile): Any = try {
        val eq = equalizer ?: Equalizer(0, player.audioSessionId).also { equalizer = it }
        val range = eq.bandLevelRange
        for (band in 0 until eq.numberOfBands) {
            val centerHz = eq.getCenterFreq(band.toShort()) / 1000.0
            val gain = profile.bands.minByOrNull { abs(it.frequency - centerHz) }?.gain ?: 0.0
            eq.setBandLevel(band.toShort(), (gain * 100).toInt().coerceIn(range[0].toInt(), range[1].toInt()).toShort())
        }
        eq.enabled = true
        Unit
    } catch (e: Exception) {
        FailureResult(e)
    }

    /** Turns the equalizer off and lets go of it. */
    fun reset() {
        equalizer?.release()
        equalizer = null
    }
}
