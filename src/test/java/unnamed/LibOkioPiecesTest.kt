package unnamed

import okio.Buffer
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class LibOkioPiecesTest {
    @Test
    fun sourcesReadFromTheirPositionAndTheLastOneClosesTheFile() {
        val file = File.createTempFile("handle", ".bin").apply { writeText("hello world") }
        val raw = RandomAccessFile(file, "r")
        val handle = w64(raw)
        val first = handle.source(6)
        val second = handle.source(0)
        assertEquals("world", first.buffer().readUtf8())
        handle.close()
        assertEquals("hello", second.buffer().readUtf8(5))
        assertThrows(IllegalStateException::class.java) { handle.source(0) }
        assertThrows(IllegalArgumentException::class.java) { second.read(Buffer(), -1) }
        second.close()
        assertThrows(IllegalStateException::class.java) { second.read(Buffer(), 1) }
        assertEquals(11L, raw.length())
        first.close()
        assertThrows(IOException::class.java) { raw.length() }
        file.delete()
    }
}
