package unnamed

import android.os.Parcel
import android.text.Layout
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.text.Cue
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.upstream.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.net.Uri
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PlaybackMedia3PiecesTest {
    @Test
    fun webvttSettingsBecomeACueWithUnsetFieldsResolved() {
        val builder = WebvttCueBuilder()
        builder.text = "hello"
        val cue = builder.build().build()
        assertEquals("hello", cue.text.toString())
        assertEquals(Layout.Alignment.ALIGN_CENTER, cue.textAlignment)
        assertEquals(0.5f, cue.position)
        assertEquals(Cue.ANCHOR_TYPE_MIDDLE, cue.positionAnchor)
        assertEquals(1f, cue.size)
        // Alignment 4 (start) puts the box at 0 anchored at its start; a fractional line past 1 is clamped.
        builder.textAlignment = 4; builder.line = 1.5f; builder.lineType = Cue.LINE_TYPE_FRACTION; builder.size = 0.4f
        val start = builder.build().build()
        assertEquals(0f, start.position)
        assertEquals(Cue.ANCHOR_TYPE_START, start.positionAnchor)
        assertEquals(1f, start.line)
        assertEquals(0.4f, start.size)
        // Position 0.7 in the middle leaves room for a box of 0.6 at most.
        builder.textAlignment = 2; builder.positionAnchor = 0.7f; builder.size = 1f
        assertEquals(0.6f, builder.build().build().size, 1e-6f)
        builder.textAlignment = 9
        assertNull(builder.build().build().textAlignment)
    }

    @Test
    fun anErrorDrmSessionCarriesItsErrorAndNeedsNoKeys() {
        val error = DrmSession.DrmSessionException(IOException("no license"), 6000)
        val session = NoOpDrmSession(error)
        session.acquire(DrmSessionEventListener.EventDispatcher())
        assertEquals(DrmSession.STATE_ERROR, session.state)
        assertSame(error, session.error)
        assertEquals(C.UUID_NIL, session.schemeUuid)
        assertFalse(session.requiresSecureDecoder("audio/mp4a-latm"))
    }

    @Test
    fun onExclusionTheSelectionMovesToTheLastUsableTrack() {
        val group = TrackGroup(*Array(3) { Format.Builder().setId("$it").setAverageBitrate(300 - it * 100).build() })
        val selection = SelectedIndexTrackSelection(group, intArrayOf(0, 1, 2))
        assertEquals(0, selection.selectedIndex)
        assertTrue(selection.excludeTrack(0, 60_000))
        selection.updateSelectedTrack(0, 0, C.TIME_UNSET, emptyList<Nothing>(), arrayOf())
        assertEquals(2, selection.selectedIndex)
        selection.excludeTrack(2, 60_000)
        selection.updateSelectedTrack(0, 0, C.TIME_UNSET, emptyList<Nothing>(), arrayOf())
        assertEquals(1, selection.selectedIndex)
    }

    @Test
    fun aLoadTaskReadsItsDataSpecAndParsesIt() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "playlist.m3u8").apply { writeText("#EXTM3U\nsong.mp3\n") }
        val task = MediaLoadTask(DefaultDataSource(app, false), DataSpec(Uri.fromFile(file))) { uri, input ->
            uri.lastPathSegment + ":" + input.bufferedReader().readText()
        }
        task.load()
        assertEquals("playlist.m3u8:#EXTM3U\nsong.mp3\n", task.result)
        assertEquals(17L, task.dataSource.bytesRead)
        val missing = MediaLoadTask(DefaultDataSource(app, false), DataSpec(Uri.fromFile(File(app.filesDir, "none")))) { _, _ -> "" }
        assertThrows(IOException::class.java) { missing.load() }
        assertTrue(task is Loader.Loadable)
    }

    @Test
    fun spansAndLocationsAreCheckedWhenMade() {
        val parcel = Parcel.obtain()
        parcel.writeLong(10); parcel.writeLong(-1); parcel.setDataPosition(0)
        val span = LongSpan.CREATOR.createFromParcel(parcel)
        assertEquals(10L, span.start); assertEquals(-1L, span.end)
        parcel.setDataPosition(0); parcel.writeLong(10); parcel.writeLong(-2); parcel.setDataPosition(0)
        assertThrows(IllegalArgumentException::class.java) { LongSpan.CREATOR.createFromParcel(parcel) }
        assertEquals(LatLng(45f, 90f), LatLng(45f, 90f))
        assertEquals(LatLng(45f, 90f).hashCode(), LatLng(45f, 90f).hashCode())
        assertThrows(IllegalArgumentException::class.java) { LatLng(91f, 0f) }
        assertEquals("Ait(controlCode=1,url=http://x)", ControlCodeUrl(1, "http://x").toString())
    }

    @Test
    fun theDefaultAudioProfileIsStereoPcmUpToTenChannels() {
        val profile = AudioProfile.DEFAULT_PROFILE
        assertEquals(C.ENCODING_PCM_16BIT, profile.format)
        assertEquals(10, profile.maxChannelCount)
    }

    @Test
    fun aFlaggedListCrossesAParcelAndCopiesItsList() {
        val source = arrayListOf<Any?>("a", "b")
        val list = ListWithFlags(source, true, true)
        source.add("c")
        assertEquals(listOf("a", "b"), list.items)
        val parcel = Parcel.obtain()
        list.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ListWithFlags.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("a", "b"), read.items)
        assertTrue(read.enabled && read.expanded)
        assertEquals(list, read)
        // Only the list and the first flag count for equality.
        assertEquals(list, ListWithFlags(arrayListOf<Any?>("a", "b"), true, false))
        assertFalse(list == ListWithFlags(arrayListOf<Any?>("a", "b"), false, true))
        assertEquals(emptyList<Any>(), ListWithFlags(null, false, false).items)
    }

    @Test
    fun spatialAudioIsCheckedPerFormatAndTheListenerIsRemovedOnRelease() {
        val changes = mutableListOf<Unit>()
        val helper = SpatializerHelper(RuntimeEnvironment.getApplication(), AudioConfig { changes += Unit })
        assertTrue(helper.spatializer != null)
        // A format whose channel count has no channel mask can never be spatialized.
        val odd = Format.Builder().setSampleMimeType("audio/raw").setChannelCount(99).setSampleRate(48_000).build()
        assertFalse(helper.canSpatialize(androidx.media3.common.AudioAttributes.DEFAULT, odd))
        helper.listener.onSpatializerEnabledChanged(helper.spatializer, true)
        assertEquals(1, changes.size)
        helper.release()
        // Without a context there is no spatializer, and release does nothing.
        val none = SpatializerHelper(null, AudioConfig { })
        assertNull(none.spatializer)
        assertFalse(none.isImmersiveSupported)
        none.release()
    }
}
