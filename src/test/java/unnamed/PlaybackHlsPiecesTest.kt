package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.google.common.collect.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackHlsPiecesTest {
    private fun queue(overrides: Map<String, DrmInitData>) =
        FormatAdjustingSource(DefaultAllocator(true, 1024), DrmSessionManager.DRM_UNSUPPORTED, DrmSessionEventListener.EventDispatcher(), overrides)

    @Test
    fun theSampleQueueStripsTheTimestampFrameAndOverridesDrmByScheme() {
        val stamp = PrivFrame("com.apple.streaming.transportStreamTimestamp", ByteArray(8))
        val title = TextInformationFrame("TIT2", null, ImmutableList.of("Song"))
        val original = DrmInitData("cenc", DrmInitData.SchemeData(C.WIDEVINE_UUID, "video/mp4", ByteArray(1)))
        val replaced = DrmInitData("cenc", DrmInitData.SchemeData(C.WIDEVINE_UUID, "video/mp4", ByteArray(2)))
        val sampleQueue = queue(mapOf("cenc" to replaced))
        sampleQueue.format(Format.Builder().setMetadata(Metadata(title, stamp)).setDrmInitData(original).build())
        val adjusted = sampleQueue.upstreamFormat!!
        assertEquals(Metadata(title), adjusted.metadata)
        assertSame(replaced, adjusted.drmInitData)
        // A lone timestamp frame leaves no metadata; an untouched format is passed on as it is.
        val other = queue(emptyMap())
        other.format(Format.Builder().setMetadata(Metadata(stamp)).build())
        assertNull(other.upstreamFormat!!.metadata)
        val plain = Format.Builder().setId("plain").build()
        assertSame(plain, other.getAdjustedUpstreamFormat(plain))
    }

    @Test
    fun aMultivariantPlaylistListsEachUriOnceAndCopiesByStreamKeys() {
        fun variant(url: String) = HlsMultivariantPlaylist.Variant(Uri.parse(url), Format.Builder().build(), null, null, null, null)
        fun rendition(url: String) = HlsMultivariantPlaylist.Rendition(Uri.parse(url), Format.Builder().build(), "g", "n")
        val playlist = LinkedResources("http://h/master.m3u8", listOf("#EXTM3U"), listOf(variant("http://h/a"), variant("http://h/b"), variant("http://h/a")),
            emptyList<Any>(), listOf(rendition("http://h/audio"), rendition("http://h/b")), listOf(rendition("http://h/subs")), emptyList<Any>(),
            null, null, false, emptyMap<Any, Any>(), emptyList<Any>())
        assertEquals(listOf("http://h/a", "http://h/b", "http://h/audio", "http://h/subs"), playlist.uris.map { it.toString() })
        val copy = playlist.copy(listOf(StreamKey(0, 1), StreamKey(1, 0), StreamKey(2, 5))) as LinkedResources
        assertEquals(listOf(playlist.primaryItems[1]), copy.primaryItems)
        assertEquals(listOf(playlist.secondaryItems[0]), copy.secondaryItems)
        assertEquals(emptyList<Any>(), copy.tertiaryItems)
        assertEquals("http://h/master.m3u8", copy.baseUri)
        assertEquals(listOf("#EXTM3U"), (copy as androidx.media3.exoplayer.hls.playlist.HlsPlaylist).tags)
    }
}
