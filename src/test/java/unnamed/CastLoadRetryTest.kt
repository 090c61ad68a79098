// CastMediaController.loadMedia (resumed through RemoteQueueContinuation): a failed send to the Cast receiver is retried.
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastLoadRetryTest {
    private val items = listOf(MediaQueueItem.Builder(MediaInfo.Builder("a1").build()).build())

    @Test
    fun aFailedSendIsRetriedAndTheThirdFailureIsThrown() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val sent = mutableListOf<String>()
        var failures = 2
        val controller = CastMediaController(PlayerHolder(player)) { queue, startIndex, startPositionMs ->
            if (failures-- > 0) throw IllegalStateException("receiver busy")
            sent += "${queue[0].media!!.contentId}@$startIndex/$startPositionMs"
        }
        runBlocking { CastMediaController.loadMedia(controller, 0, 4000, items) }
        assertEquals(listOf("a1@0/4000"), sent)

        failures = 3
        val error = runCatching { runBlocking { CastMediaController.loadMedia(controller, 0, 0, items) } }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals(listOf("a1@0/4000"), sent)
        player.release()
    }
}
