/*
 * Reports the current playback to the YouTube service with the player's live position and speed.
 * If the service is absent, it does nothing. If the report fails and showErrors is set, the
 * exception is posted to the main looper as a DispatchTask.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import com.music.vivi.playback.MusicService

class PlaybackErrorReporter(
    private val service: MusicService,
    private val streamInfo: SongHolder,
    private val isLiveStream: Boolean,
    private val url: String,
    private val mimeType: String,
    private val isDownload: Boolean,
    private val cacheKey: String,
    private val isPrefetch: Boolean,
    private val userAgent: String,
    private val headers: String,
    private val showErrors: Boolean,
) {
    suspend operator fun CoroutineScope2.invoke() {
        val youTubeService = service.youTubeService ?: return
        // Position and speed are read from the player when the report is made, not when the
        // reporter is built.
        val position = (service.player() as PlayerControl).position()
        val speed = (service.player() as PlayerControl).playbackParameters().speed
        val result =
            youTubeService.reportPlayback(streamInfo, position, speed, isLiveStream, url, mimeType, isDownload, cacheKey, isPrefetch, userAgent, headers)
        // A successful result is ignored, and a failure is never rethrown here.
        result.exceptionOrNull()?.let { exception ->
            if (showErrors) {
                Handler(Looper.getMainLooper()).post(
                    DispatchTask(service, exception, 8),
                )
            }
        }
    }
}
