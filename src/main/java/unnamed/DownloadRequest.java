// A download's request as the app's bodies read it: the song it downloads (media3's request id is the song's id).
package unnamed;

public final class DownloadRequest {
    public final String songId;

    public DownloadRequest(String songId) {
        this.songId = songId;
    }
}
