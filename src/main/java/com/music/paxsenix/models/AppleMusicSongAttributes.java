// Apple Music song attributes: name and artist, with optional album, artwork, link and length.
package com.music.paxsenix.models;

import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.AppleMusicSongAttributesSerializer;

public final class AppleMusicSongAttributes {
    public final String name;
    public final String artistName;
    public final String albumName;
    public final AppleMusicArtwork artwork;
    public final String url;
    public final Long durationInMillis;

    public AppleMusicSongAttributes(int seen, String name, String artistName, String albumName, AppleMusicArtwork artwork, String url, Long durationInMillis) {
        if ((seen & 3) != 3) PluginExceptionsKt.throwMissingFieldException(seen, 3, AppleMusicSongAttributesSerializer.INSTANCE.getDescriptor());
        this.name = name;
        this.artistName = artistName;
        this.albumName = albumName;
        this.artwork = artwork;
        this.url = url;
        this.durationInMillis = durationInMillis;
    }
}
