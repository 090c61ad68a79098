/*
 * Wraps an integer mode as a one-argument function over a Ktor HeadersBuilder: mode 0 delegates to
 * InnerTube$getTranscript$2.configureHeaders, every other value to
 * InnerTube$uploadCustomThumbnail$2.configureHeaders, and the delegate's result is returned.
 */
package com.music.innertube;

import io.ktor.http.HeadersBuilder;

import kotlin.jvm.functions.Function1;

public final class HeaderDispatcher implements Function1 {
    public final int mode;

    public HeaderDispatcher(int mode) {
        this.mode = mode;
    }

    // The mode picks which header configuration block runs for the builder.
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        return switch (i) {
            case 0 -> InnerTube$getTranscript$2.configureHeaders((HeadersBuilder) obj);
            default -> InnerTube$uploadCustomThumbnail$2.configureHeaders((HeadersBuilder) obj);
        };
    }
}
