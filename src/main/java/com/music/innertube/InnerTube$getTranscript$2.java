// Header block of the music client's getTranscript: asked for as the web client.
package com.music.innertube;

import io.ktor.http.HeadersBuilder;
import kotlin.Unit;

public final class InnerTube$getTranscript$2 {
    public static Unit configureHeaders(HeadersBuilder headers) {
        return com.obdenix.innertubex.InnerTube$getTranscript$2.configureHeaders(headers);
    }
}
