@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.pow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The merged Function0's branches that the build runs (5: shuffle, 11 and 12: tempo and pitch, 26: the Spotify import); the others wait in src/pending/java/unnamed/DispatchLambda.kt.
/**
 * selectorIndex picks the branch that invoke runs. Each branch casts payload, timeline and window
 * to its own types without checks, so a mismatched argument throws ClassCastException.
 */
class DispatchLambda(
    @JvmField val selectorIndex: Int,
    @JvmField val payload: Any?,
    @JvmField val timeline: Any?,
    @JvmField val window: Any?
) :
    () -> Any? {

    override fun invoke(): Any? {
        val payload = this.payload
        val window = this.window
        val timeline = this.timeline
        return when (this.selectorIndex) {
            26 -> {
                val viewModel = payload as ImportViewModel
                val source = (timeline as State<Set<String>>).value.toList()
                // The previous job is cancelled first, so only one import runs at a time.
                viewModel.importJob?.cancel(null)
                viewModel.importJob = viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ImportTask(viewModel, source, null),
                )
                (window as Function0<*>).invoke()
                Unit
            }

            5 -> {
                val player: ExoPlayer = (payload as PlayerHolder).player as ExoPlayer
                (player as fs2).m(!((window as State<*>).value as Boolean))
                (timeline as Function0<*>).invoke()
                Unit
            }

            11 -> {
                val exoPlayer: ExoPlayer = (payload as PlayerHolder).player as ExoPlayer
                val playbackParameters = PlaybackParameters(
                    (timeline as MutableFloatState).floatValue,
                    2f.pow((window as MutableIntState).intValue / 12f)
                )
                exoPlayer.playbackParameters = playbackParameters
                Unit
            }

            12 -> {
                (timeline as MutableFloatState).floatValue = 1.0f
                (window as MutableIntState).intValue = 0
                (payload as Function0<*>).invoke()
                Unit
            }

            else -> error("branch $selectorIndex waits in src/pending")
        }
    }

}
