// The base of an HTTP/1 response body source: reads the codec's socket source and finishes the body once.
package unnamed

import java.io.IOException
import okhttp3.Headers
import okio.Buffer
import okio.Source
import okio.Timeout

abstract class BaseSource protected constructor(
    @JvmField protected val source: SourceCodec,
    @JvmField protected val timeout: SourceTimeout,
) : Source {
    @JvmField protected var closed = false

    override fun timeout(): Timeout = timeout

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return source.source.read(sink, byteCount)
        } catch (e: IOException) {
            complete(SourceCodec.INCOMPLETE)
            throw e
        }
    }

    /** Ends the response body: the codec is closed and keeps the body's trailers. */
    protected fun complete(trailers: Headers) {
        if (source.state == SourceCodec.STATE_CLOSED) return
        check(source.state == SourceCodec.STATE_READING_RESPONSE_BODY) { "state: ${source.state}" }
        timeout.setDelegate(Timeout.NONE)
        source.trailers = trailers
        source.state = SourceCodec.STATE_CLOSED
    }
}
