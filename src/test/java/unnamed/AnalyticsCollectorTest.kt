package unnamed

import com.music.vivi.playback.silence
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.music.vivi.playback.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnalyticsCollectorTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private class Recorder : AnalyticsListener {
        val states = mutableListOf<Pair<Int, AnalyticsListener.EventTime>>()
        val playing = mutableListOf<Boolean>()
        var error: AnalyticsListener.EventTime? = null
        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) { states += state to eventTime }
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) { playing += isPlaying }
        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) { this.error = eventTime }
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5) }
    }

    @Test
    fun musicServicePlaybackReachesAnAnalyticsListenerStampedWithThePlayingPeriod() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        assertTrue(service.player.analyticsCollector is AnalyticsCollector)
        val recorder = Recorder().also { service.player.addAnalyticsListener(it) }
        service.playQueue(listOf(silence("one", 1)), 0)
        until { recorder.playing.contains(true) }
        assertEquals(listOf(true), recorder.playing)
        val (state, ready) = recorder.states.first { it.first == Player.STATE_READY }
        assertEquals(Player.STATE_READY, state)
        // The tracker knows the period by now: the event carries its id and the real timeline.
        assertNotNull(ready.mediaPeriodId)
        assertEquals(1, ready.timeline.windowCount)
        assertEquals("one", ready.timeline.getWindow(0, Timeline.Window()).mediaItem.mediaId)
        controller.destroy()
    }

    @Test
    fun aFileThatCannotBeReadReachesTheListenerAsAPlayerErrorWithItsPeriod() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        val recorder = Recorder().also { service.player.addAnalyticsListener(it) }
        service.playQueue(listOf(MediaItem.Builder().setMediaId("gone").setUri(Uri.fromFile(File(app.filesDir, "gone.wav"))).build()), 0)
        until { recorder.error != null }
        assertNotNull(recorder.error!!.mediaPeriodId)
        controller.destroy()
    }

    @Test
    fun aWindowPastTheTimelineOrAnUnknownPeriodIsStampedOnTheEmptyTimeline() {
        val collector = AnalyticsCollector(androidx.media3.common.util.Clock.DEFAULT)
        val player = androidx.media3.exoplayer.ExoPlayer.Builder(app).setAnalyticsCollector(collector).build()
        player.setMediaItem(silence("two", 1))
        val unknown = collector.generateEventTimeForWindow(0, MediaPeriodId(Any()))
        assertEquals(Timeline.EMPTY, unknown.timeline)
        // The empty timeline drops the period id that was passed.
        assertNull(unknown.mediaPeriodId)
        val past = collector.generateEventTimeForWindow(3, null)
        assertEquals(Timeline.EMPTY, past.timeline)
        assertEquals(3, past.windowIndex)
        player.release()
    }
}
