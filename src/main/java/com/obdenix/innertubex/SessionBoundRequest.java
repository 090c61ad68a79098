/*
 * Carries a YouTube client, a session snapshot and a token into a headers-configuring function
 * whose mode is set by the constructor used. The client, session, token order gives mode 0 and
 * routes to the playerWithTvBearerSessionBound headers block; the client, token, session order
 * gives mode 1 and routes to the registerStatsWithSession block.
 */
package com.obdenix.innertubex;

import com.obdenix.innertubex.models.YouTubeClient;

import io.ktor.http.HeadersBuilder;

import kotlin.jvm.functions.Function1;

public final class SessionBoundRequest implements Function1 {
    public final int mode;
    public final YouTubeClient client;
    public final InnerTube.SessionSnapshot session;
    public final String token;

    public SessionBoundRequest(YouTubeClient client, InnerTube.SessionSnapshot session, String token) {
        this.mode = 0;
        this.client = client;
        this.session = session;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three captured values go unchanged to whichever block the mode picks, together with
        // the HeadersBuilder argument.
        int i = this.mode;
        InnerTube.SessionSnapshot session = this.session;
        String token = this.token;
        YouTubeClient client = this.client;
        HeadersBuilder headersBuilder = (HeadersBuilder) obj;
        return switch (i) {
            case 0 -> InnerTube$playerWithTvBearerSessionBound$2.configureHeaders(client, session, token, headersBuilder);
            default -> InnerTube$registerStatsWithSession$2$1.configureHeaders(client, session, token, headersBuilder);
        };
    }

    // The argument order selects mode 1.
    public SessionBoundRequest(YouTubeClient client, String token, InnerTube.SessionSnapshot session) {
        this.mode = 1;
        this.client = client;
        this.token = token;
        this.session = session;
    }
}
