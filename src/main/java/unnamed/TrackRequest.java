package unnamed;

/** A playlist row as a list keys it: the playlist song entry it shows. */
public final class TrackRequest {
    public final PlaylistSongEntry entry;

    public TrackRequest(PlaylistSongEntry entry) {
        this.entry = entry;
    }
}
