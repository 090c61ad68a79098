// Blocks of InnerTube.playerWithTvBearerSessionBound: the TV client's bearer token and the session's ids on the headers, no redirects, 15 s timeouts.
package com.obdenix.innertubex;

import com.obdenix.innertubex.models.YouTubeClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.http.HeadersBuilder;
import kotlin.Unit;

public final class InnerTube$playerWithTvBearerSessionBound$2 {
    public static Unit configureHeaders(YouTubeClient client, InnerTube.SessionSnapshot session, String token, HeadersBuilder headers) {
        InnerTube$registerStatsWithSession$2$1.clientHeaders(client, session, headers);
        headers.append("Content-Type", "application/json");
        headers.append("Authorization", "Bearer " + token);
        return Unit.INSTANCE;
    }

    public static Unit configureClient(HttpClientConfig<?> config) {
        config.setExpectSuccess(false);
        config.setFollowRedirects(false);
        return Unit.INSTANCE;
    }

    public static Unit configureTimeout(HttpTimeoutConfig timeout) {
        timeout.setRequestTimeoutMillis(15_000L);
        timeout.setConnectTimeoutMillis(15_000L);
        timeout.setSocketTimeoutMillis(15_000L);
        return Unit.INSTANCE;
    }
}
