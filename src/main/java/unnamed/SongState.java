// A song's download as DownloadUtil's map holds it: media3's Download and its state (0 queued, 2 downloading, 3 done, ...).
package unnamed;

import androidx.media3.exoplayer.offline.Download;

public final class SongState {
    public final Download download;
    public final int status;
    /** The state and the song's request as the download state body (SuspendActions variant 7) reads them. */
    public final int state;
    public final DownloadRequest request;

    public SongState(Download download) {
        this.download = download;
        this.status = download.state;
        this.state = download.state;
        this.request = new DownloadRequest(download.request.id);
    }
}
