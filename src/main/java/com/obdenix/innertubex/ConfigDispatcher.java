/*
 * Wraps an integer mode as a one-argument function that passes its argument to an InnerTube
 * configuration block: mode 0 configures headers, 1 an HttpClientConfig, and 2 and any other value
 * an HttpTimeoutConfig through two different blocks.
 */
package com.obdenix.innertubex;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.http.HeadersBuilder;

import kotlin.jvm.functions.Function1;

public final class ConfigDispatcher implements Function1 {
    public final int mode;

    public ConfigDispatcher(int mode) {
        this.mode = mode;
    }

    // The mode picks which request configuration block runs for the argument.
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The argument is cast to the type the chosen case expects, so caller and mode must agree
        // or a ClassCastException follows.
        return switch (i) {
            case 0 -> InnerTube$getTranscript$2.configureHeaders((HeadersBuilder) obj);
            case 1 -> InnerTube$playerWithTvBearerSessionBound$2.configureClient((HttpClientConfig) obj);
            case 2 -> InnerTube$playerWithTvBearerSessionBound$2.configureTimeout((HttpTimeoutConfig) obj);
            default -> InnerTube$uploadSong$9$2.configureTimeout((HttpTimeoutConfig) obj);
        };
    }
}
