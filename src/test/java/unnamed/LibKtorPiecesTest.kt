package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.close
import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class LibKtorPiecesTest {
    @Test
    fun channelsEndWithTheJobBoundToThem() {
        val attached = ByteChannel()
        val job = Job()
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(ByteChannelCloseHandler(attached, 0) as (Throwable?) -> Unit)
        job.cancel()
        assertTrue(attached.isClosedForRead)

        val reader = ByteChannel()
        ByteChannelCloseHandler(reader, 1).invoke(null)
        assertFalse(reader.isClosedForRead)
        ByteChannelCloseHandler(reader, 1).invoke(IOException("reader failed"))
        assertTrue(reader.isClosedForRead)

        val writer = ByteChannel()
        writer.close(null)
        ByteChannelCloseHandler(writer, 2).invoke(IOException("writer failed"))
        assertTrue(writer.isClosedForWrite)
        assertTrue(writer.closedCause == null)
    }

    @Test
    fun responseHandlersCancelOrHandBackTheBody() {
        val body = ByteChannel()
        assertSame(body, ResponseChannelHandler(body, 1).invoke(null))
        assertSame(body, ResponseChannelHandler(body, 2).invoke(null))
        ResponseChannelHandler(body, 0).invoke(IOException("call failed"))
        assertTrue(body.isClosedForRead)
    }
}
