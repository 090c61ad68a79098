package unnamed

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekPoint
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsPayloadReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackExtractorPiecesTest {
    private val sections = mutableListOf<List<Int>>()
    private val assembler = PacketAssembler(object : SectionPayloadReader {
        override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, ids: TsPayloadReader.TrackIdGenerator) {}
        override fun consume(data: ParsableByteArray) {
            sections += (0 until data.bytesLeft()).map { data.readUnsignedByte() }
        }
    }).apply { init(TimestampAdjuster(0), ExtractorOutput.PLACEHOLDER, TsPayloadReader.TrackIdGenerator(0, 1)) }

    private fun packet(start: Boolean, vararg bytes: Int) =
        assembler.consume(ParsableByteArray(bytes.map { it.toByte() }.toByteArray()), if (start) TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR else 0)

    private fun withCrc(vararg bytes: Int): IntArray {
        val data = bytes.map { it.toByte() }.toByteArray()
        val crc = Util.crc32(data, 0, data.size, -1)
        return bytes + intArrayOf(crc ushr 24 and 255, crc ushr 16 and 255, crc ushr 8 and 255, crc and 255)
    }

    @Test
    fun sectionsSpanningPacketsArriveWholeAndBadOnesAreDropped() {
        // Data before the first payload start is dropped.
        packet(false, 0x42, 0x00, 0x03, 1, 2, 3)
        assertEquals(0, sections.size)
        packet(true, 0, 0x42, 0x00, 0x03, 0xAA)
        packet(false, 0xBB, 0xCC)
        assertEquals(listOf(listOf(0x42, 0x00, 0x03, 0xAA, 0xBB, 0xCC)), sections)
        // With a CRC the four check bytes are cut off; a wrong CRC drops the section until the next start.
        val good = withCrc(0x02, 0x80, 0x05, 7)
        packet(true, 0, *good)
        assertEquals(listOf(0x02, 0x80, 0x05, 7), sections.last())
        val bad = good.copyOf().also { it[3] = 8 }
        packet(true, 0, *bad)
        packet(false, *good)
        assertEquals(2, sections.size)
        // Stuffing bytes (0xFF) end the packet's sections.
        packet(true, 0, 0xFF, 0x42, 0x00, 0x01, 9)
        assertEquals(2, sections.size)
    }

    @Test
    fun theXingTableMapsTimesAndPositionsBothWays() {
        val toc = LongArray(100) { it * 256L / 100 }
        val seeker = jv9(1000, 100, 10_000_000, 128_000, 100_000, toc)
        assertEquals(SeekPoint(5_000_000, 51_000), seeker.getSeekPoints(5_000_000).first)
        assertEquals(5_000_000L, seeker.getTimeUs(51_000))
        // Past the end the time is clamped and the position stays inside the data.
        assertEquals(SeekPoint(10_000_000, 100_999), seeker.getSeekPoints(20_000_000).first)
        assertEquals(101_000L, seeker.dataEndPosition)
        assertEquals(128_000, seeker.averageBitrate)
        val noTable = jv9(1000, 100, 10_000_000, 128_000, -1, null)
        assertFalse(noTable.isSeekable)
        assertEquals(SeekPoint(0, 1100), noTable.getSeekPoints(5_000_000).first)
        assertEquals(0L, noTable.getTimeUs(50_000))
        assertEquals(-1L, noTable.dataEndPosition)
    }
}
