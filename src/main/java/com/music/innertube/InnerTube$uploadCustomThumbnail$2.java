// Header block of the music client's uploadCustomThumbnail: one resumable-upload request that uploads and finalizes the image.
package com.music.innertube;

import io.ktor.http.HeadersBuilder;
import kotlin.Unit;

public final class InnerTube$uploadCustomThumbnail$2 {
    public static Unit configureHeaders(HeadersBuilder headers) {
        headers.append("X-Goog-Upload-Protocol", "resumable");
        headers.append("X-Goog-Upload-Command", "upload, finalize");
        headers.append("X-Goog-Upload-Offset", "0");
        return Unit.INSTANCE;
    }
}
