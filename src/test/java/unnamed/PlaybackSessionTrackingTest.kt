package unnamed

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackSessionTrackingTest {
    /** Windows of one period each, the period uid being the window index. */
    private class Windows(private val count: Int) : Timeline() {
        override fun getWindowCount() = count
        override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long) =
            window.set(windowIndex, null, null, 0, 0, 0, true, false, null, 0, 1_000_000, windowIndex, windowIndex, 0)
        override fun getPeriodCount() = count
        override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean) =
            period.set(periodIndex, periodIndex, periodIndex, 1_000_000, 0)
        override fun getIndexOfPeriod(uid: Any) = (uid as Int).takeIf { it < count } ?: -1
        override fun getUidOfPeriod(periodIndex: Int): Any = periodIndex
    }

    private val events = mutableListOf<String>()
    private val cache = MediaPeriodCache().apply {
        listener = object : MediaPeriodListener {
            override fun onPeriodCreated(eventTime: EventTime, key: String) { events += "created ${eventTime.windowIndex}" }
            override fun onPlaybackStarted(eventTime: EventTime, key: String) { events += "started ${eventTime.windowIndex}" }
            override fun onFocusChanged(key: String) { events += "focus" }
            override fun onPeriodReleased(eventTime: EventTime, key: String, automaticTransition: Boolean) { events += "released $automaticTransition" }
        }
    }

    private fun at(timeline: Timeline, window: Int) =
        EventTime(0, timeline, window, MediaPeriodId(window, window.toLong()), 0, timeline, window, null, 0, 0)

    @Test
    fun sessionsFollowWindowsAndEndOnTransitionsAndTimelineChanges() {
        val timeline = Windows(3)
        cache.onTimelineChanged(at(timeline, 0))
        cache.maybeNotifyPlayback(at(timeline, 0))
        val first = cache.currentKey
        assertEquals(listOf("created 0", "started 0"), events)
        assertEquals(first, cache.resolveKeyFor(timeline, MediaPeriodId(0, 0)))
        // A later window's event creates its session without starting it while the first is current.
        cache.maybeNotifyPlayback(at(timeline, 1))
        assertEquals(listOf("created 0", "started 0", "created 1"), events)
        events.clear()
        // The automatic move to window 1 ends the first session and starts the next.
        cache.onMediaPeriodRemoved(0, at(timeline, 1))
        assertEquals(listOf("released true", "started 1"), events)
        assertEquals(0L, cache.lastPlayedPosition)
        events.clear()
        // Window 1 is gone from a shorter timeline, so its session ends, not automatically.
        cache.onTimelineChanged(at(Windows(1), 0))
        assertEquals("released false", events.first())
        events.clear()
        cache.releaseAllExcept(at(Windows(1), 0))
        assertEquals(listOf("released false"), events)
        assertNull(cache.currentKey)
    }
}
