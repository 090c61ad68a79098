// Header block of InnerTube.getTranscript: transcripts are asked for as the web client.
package com.obdenix.innertubex;

import com.obdenix.innertubex.models.YouTubeClient;
import io.ktor.http.HeadersBuilder;
import kotlin.Unit;

public final class InnerTube$getTranscript$2 {
    public static Unit configureHeaders(HeadersBuilder headers) {
        headers.append("X-YouTube-Client-Name", YouTubeClient.WEB.getClientId());
        headers.append("X-YouTube-Client-Version", YouTubeClient.WEB.getClientVersion());
        headers.append("Origin", YouTubeClient.ORIGIN);
        headers.append("Referer", YouTubeClient.ORIGIN + "/");
        return Unit.INSTANCE;
    }
}
