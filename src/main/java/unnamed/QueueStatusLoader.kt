/*
 * Starts from the queue's initial status, then filters it by the service's stored explicit and
 * video-song preferences, passing false as each default.
 */
package unnamed

import com.music.vivi.playback.MusicService
import com.music.vivi.playback.queues.Queue

suspend fun loadQueueStatus(
    queue: Queue,
    app: MusicService
): Queue.Status {
    return queue.getInitialStatus()
        .filterExplicit( app.dataStore.get(PreferenceKeys.explicitKey, false))
        .filterVideoSongs( app.dataStore.get(PreferenceKeys.videoSongsKey, false))
}
