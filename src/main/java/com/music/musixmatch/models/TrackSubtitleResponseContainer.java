// Musixmatch subtitle reply: its header and the body as JSON.
package com.music.musixmatch.models;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import unnamed.TrackSubtitleResponseContainerSerializer;

public final class TrackSubtitleResponseContainer {
    public final MessageHeader header;
    public final JsonElement body;

    public TrackSubtitleResponseContainer(int seen, MessageHeader header, JsonElement body) {
        if ((seen & 1) != 1) PluginExceptionsKt.throwMissingFieldException(seen, 1, TrackSubtitleResponseContainerSerializer.INSTANCE.getDescriptor());
        this.header = header;
        this.body = body;
    }
}
