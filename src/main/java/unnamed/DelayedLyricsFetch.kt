/*
 * Starts a lyrics fetch for a song after a half-second delay, unless there is no song or
 * lyricsFlow already holds lyrics. The fetch runs in a new IO coroutine in the given scope, and
 * fetchLyrics gets variant 0 for variant 0 and 1 for any other value, so 5 maps to 1.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import com.music.vivi.db.entities.LyricsEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedLyricsFetch(
    val song: MediaRequest?,
    val scope: CoroutineScope,
    val lyricsFlow: MutableState<LyricsEntity?>,
    val context: Context,
    val dao: LyricsDao,
    val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                if (song == null || lyricsFlow.value != null) return
                // The song and lyrics check runs only before this delay, so lyrics that arrive
                // during the 500 ms do not stop the launch.
                delay(500)
                scope.launch(Dispatchers.IO) {
                    fetchLyrics(context, song, dao, variant = 0)
                }
            }
            else -> {
                if (song == null || lyricsFlow.value != null) return
                delay(500)
                // run returns once the coroutine is launched and does not wait for fetchLyrics to
                // finish.
                scope.launch(Dispatchers.IO) {
                    fetchLyrics(context, song, dao, variant = 1)
                }
            }
        }
    }
}
