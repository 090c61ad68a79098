package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.mp4.TrackEncryptionBox
import androidx.media3.extractor.mp4.TrackSampleTable
import com.google.android.gms.cast.framework.IntroductoryOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class PlaybackLibraryBodiesTest {
    private fun wav(durationMs: Int): File {
        val rate = 8000
        val samples = rate * durationMs / 1000
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        return File.createTempFile("tone", ".wav").apply { writeBytes(buffer.array()) }
    }

    @Test
    fun aProgressiveFilePlaysThroughTheSourceAndItsTimelineTakesTheRealDuration() {
        val context = RuntimeEnvironment.getApplication()
        val item = MediaItem.fromUri(Uri.fromFile(wav(500)))
        val source = TimelineMediaSource(item, DefaultDataSource.Factory(context), ExtractorFactory { DefaultExtractorsFactory().createExtractors() },
            DrmSessionManager.DRM_UNSUPPORTED, DefaultLoadErrorHandlingPolicy(), 1024 * 1024, null)
        val player = ExoPlayer.Builder(context).build()
        player.setMediaSource(source)
        player.prepare()
        // Before the extractor has read the header, the timeline is a placeholder of unknown length.
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (player.duration == C.TIME_UNSET && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(500L, player.duration)
        assertFalse(player.currentTimeline.getWindow(0, androidx.media3.common.Timeline.Window()).isPlaceholder)
        assertTrue(player.isCurrentMediaItemSeekable)
        assertTrue(source.canUpdateMediaItem(MediaItem.fromUri(item.localConfiguration!!.uri)))
        assertFalse(source.canUpdateMediaItem(MediaItem.fromUri("file:///other.wav")))
        player.release()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private class Output : SampleOutput {
        val bytes = ByteArrayOutputStream()
        var received: Format? = null
        override fun format(format: Format) { received = format }
        override fun sampleData(input: androidx.media3.common.DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int) = 0
        override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
            val chunk = ByteArray(length)
            data.readBytes(chunk, 0, length)
            bytes.write(chunk)
        }
        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {}
    }

    private fun writer(output: Output, perSampleIvSize: Int): SampleEncryptionWriter {
        val box = TrackEncryptionBox(true, "cenc", perSampleIvSize, ByteArray(16), 0, 0, if (perSampleIvSize == 0) byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8) else null)
        val format = Format.Builder().setSampleMimeType("video/avc").build()
        val track = Track(1, C.TRACK_TYPE_VIDEO, 90000, 1000, 1_000_000, 1_000_000, format, 0, arrayOf(box), 4, null, null)
        val table = TrackSampleTable(track, longArrayOf(0, 10), intArrayOf(10, 10), 10, longArrayOf(0, 33_000), intArrayOf(1, 0), 66_000)
        return SampleEncryptionWriter(output, table, SampleDefaults(0), "video/mp4").apply {
            holder.defaults = SampleDefaults(0)
            holder.syncFlags = booleanArrayOf(true, false)
            holder.runLengths = intArrayOf(2)
            usesEncryption = true
        }
    }

    @Test
    fun encryptedSamplesGetTheirSignalByteIvAndSubsampleBlockAhead() {
        val output = Output()
        val writer = writer(output, 8)
        assertEquals("video/mp4", output.received!!.containerMimeType)
        writer.holder.encryptionData.resetWith(8, byteArrayOf(9, 9, 9, 9, 9, 9, 9, 9))
        // Without subsample data and with a clear prefix of 5 bytes, one 8-byte block follows the IV.
        assertEquals(17, writer.writeEncryptionHeader(100, 5))
        val written = output.bytes.toByteArray()
        assertEquals(0x88.toByte(), written[0])
        assertEquals(listOf<Byte>(0, 1, 0, 5, 0, 0, 0, 100), written.copyOfRange(9, 17).toList())
        // The fragment's sync flag decides, and the sample is marked encrypted.
        assertEquals(1 or 0x40000000, writer.getFlags())
        assertTrue(writer.advanceSubsample())
        assertEquals(0x40000000, writer.getFlags())
        assertFalse(writer.advanceSubsample())
        // A box without a per-sample IV writes its constant IV instead.
        val constant = Output()
        assertEquals(9, writer(constant, 0).writeEncryptionHeader(0, 0))
        assertEquals(listOf<Byte>(8, 1, 2, 3, 4, 5, 6, 7, 8), constant.bytes.toByteArray().toList())
        // Without encryption the sample table's flags hold and nothing is written.
        val clear = writer(Output(), 8).apply { usesEncryption = false }
        assertNull(clear.cryptoInfo)
        assertEquals(1, clear.getFlags())
        assertEquals(0, clear.writeEncryptionHeader(0, 0))
    }

    @Test
    fun theAudioTrackMenuShowsAutoAndPicksATrack() {
        val context = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(context).build()
        val controls = ControlsView(Robolectric.buildActivity(Activity::class.java).setup().get())
        controls.setPlayer(player)
        val group = TrackGroup(Format.Builder().setSampleMimeType("audio/mp4a-latm").setId("a").build(),
            Format.Builder().setSampleMimeType("audio/mp4a-latm").setId("b").build())
        val tracks = Tracks.Group(group, false, intArrayOf(C.FORMAT_HANDLED, C.FORMAT_HANDLED), booleanArrayOf(false, true))
        val adapter = TrackSelectionAdapter(controls, 0)
        assertEquals(0, adapter.itemCount)
        adapter.setTracks(ArrayBackedList(arrayOf(TrackInfo(tracks, 0, "English"), TrackInfo(tracks, 1, "French"))))
        assertEquals(3, adapter.itemCount)
        val parent = FrameLayout(context)
        fun row(position: Int) = (adapter.onCreateViewHolder(parent, 0) as SubSettingViewHolder).also { adapter.onBindViewHolder(it, position) }
        // Nothing is overridden: "Auto" is checked and the selected track is not.
        assertEquals(context.getString(com.vivi.music.desktop.R.string.exo_track_selection_auto), row(0).textView.text.toString())
        assertEquals(View.VISIBLE, row(0).checkView.visibility)
        assertEquals("French", row(2).textView.text.toString())
        assertEquals(View.INVISIBLE, row(2).checkView.visibility)
        row(2).itemView.performClick()
        assertEquals(listOf(1), player.trackSelectionParameters.overrides[group]!!.trackIndices)
        assertEquals(View.VISIBLE, row(2).checkView.visibility)
        assertEquals(View.INVISIBLE, row(1).checkView.visibility)
        assertEquals(View.INVISIBLE, row(0).checkView.visibility)
        row(0).itemView.performClick()
        assertTrue(player.trackSelectionParameters.overrides.isEmpty())
        player.release()
    }

    @Test
    fun removingTheCastIntroOverlayTakesItOffTheScreenAndTellsItsListenerOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var dismissed = 0
        val overlay = IntroductoryOverlayView(activity, IntroductoryOverlay.OnOverlayDismissedListener { dismissed++ })
        overlay.show()
        assertTrue(overlay.parent != null)
        overlay.remove()
        assertNull(overlay.parent)
        assertEquals(1, dismissed)
        // A hidden overlay is left alone.
        DismissOverlayRunnable(OverlayHolder(overlay), activity, 1).run()
        assertEquals(1, dismissed)
        overlay.show()
        overlay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(overlay.parent)
        assertEquals(2, dismissed)
    }
}
