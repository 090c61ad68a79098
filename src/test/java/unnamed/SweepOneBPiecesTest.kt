package unnamed

import androidx.emoji2.text.EmojiCompat
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SweepOneBPiecesTest {
    private fun cues(text: String, startUs: Long, durationUs: Long) =
        CuesWithTiming(listOf(Cue.Builder().setText(text).build()), startUs, durationUs)

    @Test
    fun cueTimelineShowsTheOpenCueAndDropsPassedOnes() {
        val timeline = CueTimeline(0, false)
        assertTrue(timeline.add(cues("a", 0, 10), 5))
        assertFalse(timeline.add(cues("b", 20, C.TIME_UNSET), 5))
        assertEquals("a", timeline.getCueAt(5).single().text)
        assertTrue(timeline.getCueAt(15).isEmpty())
        assertEquals("b", timeline.getCueAt(1_000).single().text)
        // Between cues the next change is the start of "b"; inside "a" it is the end of "a".
        assertEquals(20L, timeline.previousCueTime(12))
        assertEquals(10L, timeline.previousCueTime(5))
        assertEquals(10L, timeline.getPreviousEndTime(15))
        timeline.removeCuesBefore(25)
        assertEquals(1, timeline.entries.size)
        assertEquals(Long.MIN_VALUE, timeline.previousCueTime(30))
    }

    @Test
    fun initCallbacksHearSuccessOrFailure() {
        val heard = mutableListOf<String>()
        val callback = object : EmojiCompat.InitCallback() {
            override fun onInitialized() { heard += "ok" }
            override fun onFailed(throwable: Throwable?) { heard += "failed" }
        }
        val callbacks = mutableListOf(callback, callback)
        val success = fv0(callbacks, 1, null)
        callbacks.clear()
        success.run()
        fv0(listOf(callback), 2, IllegalStateException()).run()
        assertEquals(listOf("ok", "ok", "failed"), heard)
    }
}
