// An HTTP/1 exchange's read side: the socket source, the state of the response body and its trailers.
package unnamed;

import okhttp3.Headers;
import okio.BufferedSource;

public final class SourceCodec {
    public static final int STATE_READING_RESPONSE_BODY = 5;
    public static final int STATE_CLOSED = 6;
    /** The trailers of a body closed before its end. */
    public static final Headers INCOMPLETE = Headers.of("OkHttp-Response-Body", "Truncated");

    public final BufferedSource source;
    public int state = STATE_READING_RESPONSE_BODY;
    public Headers trailers;

    public SourceCodec(BufferedSource source) {
        this.source = source;
    }
}
