// Last.fm error reply: the error code and its message.
package com.music.lastfm.models;

import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.LastFmErrorSerializer;

public final class LastFmError {
    public final int error;
    public final String message;

    public LastFmError(int seen, int error, String message) {
        if ((seen & 3) != 3) PluginExceptionsKt.throwMissingFieldException(seen, 3, LastFmErrorSerializer.INSTANCE.getDescriptor());
        this.error = error;
        this.message = message;
    }
}
