// Timeout block of InnerTube.uploadSong: an upload may take up to five minutes.
package com.obdenix.innertubex;

import io.ktor.client.plugins.HttpTimeoutConfig;
import kotlin.Unit;

public final class InnerTube$uploadSong$9$2 {
    public static Unit configureTimeout(HttpTimeoutConfig timeout) {
        timeout.setRequestTimeoutMillis(300_000L);
        timeout.setSocketTimeoutMillis(300_000L);
        return Unit.INSTANCE;
    }
}
