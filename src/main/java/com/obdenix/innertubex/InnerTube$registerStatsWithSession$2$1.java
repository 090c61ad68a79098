// Header block of InnerTube.registerStatsWithSession: the client's identity and the session's visitor id, account and cookie; the token as the auth user.
package com.obdenix.innertubex;

import com.obdenix.innertubex.models.YouTubeClient;
import io.ktor.http.HeadersBuilder;
import kotlin.Unit;

public final class InnerTube$registerStatsWithSession$2$1 {
    public static Unit configureHeaders(YouTubeClient client, InnerTube.SessionSnapshot session, String token, HeadersBuilder headers) {
        clientHeaders(client, session, headers);
        if (session.getCookie() != null) headers.append("Cookie", session.getCookie());
        headers.append("X-Goog-AuthUser", token);
        return Unit.INSTANCE;
    }

    static void clientHeaders(YouTubeClient client, InnerTube.SessionSnapshot session, HeadersBuilder headers) {
        headers.append("User-Agent", client.getUserAgent());
        headers.append("X-YouTube-Client-Name", client.getClientId());
        headers.append("X-YouTube-Client-Version", client.getClientVersion());
        if (session.getVisitorData() != null) headers.append("X-Goog-Visitor-Id", session.getVisitorData());
        if (session.getDataSyncId() != null) headers.append("X-Goog-PageId", session.getDataSyncId());
    }
}
