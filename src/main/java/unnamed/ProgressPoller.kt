package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls the player's position and duration every 100 ms while the scope is active.
 * Does nothing if seeking or not enabled when started; the player is only read while [durationState] is null.
 */
internal class ProgressPoller(
    private val playerHolder: PlayerHolder,
    private val isSeeking: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val durationState: MutableState<Long?>,
    private val positionSink: MutableState<Long>,
    private val durationSink: MutableState<Long>,
    private val variant: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        // This check happens only at start; later changes to seeking or enabled do not stop the
        // loop.
        if (isSeeking.value || !isEnabled.value) return
        if (!scope.isActive) return
        delay(100)
        while (true) {
            // The player is read only while no duration is supplied; otherwise the sinks keep
            // their last values.
            if (durationState.value == null) {
                when (variant) {
                    // Variant 0 passes raw values through, including negatives.
                    0 -> {
                        positionSink.value = playerHolder.player.currentPosition
                        durationSink.value = playerHolder.player.duration
                    }
                    else -> {
                        val dur = playerHolder.player.duration
                        val s = playerHolder.player.currentPosition
                        // A negative position is shown as 0.
                        positionSink.value = if (s < 0) 0 else s
                        // An unset (Long.MIN_VALUE + 1) or negative duration becomes 0
                        durationSink.value = if (dur == Long.MIN_VALUE + 1 || dur < 0) 0 else dur
                    }
                }
            }
            // Cancellation is checked after each read, so one read can follow the scope going
            // inactive.
            if (!scope.isActive) return
            delay(100)
        }
    }
}
