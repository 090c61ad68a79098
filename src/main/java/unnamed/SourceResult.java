// Trailers of a response body read to its end.
package unnamed;

import okhttp3.Headers;

public final class SourceResult {
    public static final Headers FINISHED = Headers.of();

    private SourceResult() {
    }
}
