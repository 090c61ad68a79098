package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;

import com.music.vivi.playback.ExoDownloadService;

/** Hands song downloads to the app's download service (media3's DownloadService), which starts in the background. */
public final class MediaActions {
    private MediaActions() {
    }

    public static void download(Context context, DownloadRequest request) {
        DownloadService.sendAddDownload(context, ExoDownloadService.class, request, false);
    }

    /** The same, for a request built under media3's shrunk name. */
    public static void d(Context context, ce2 request) {
        download(context, request.request);
    }

    /** The same hand-over, under the name a liked song's download uses. */
    public static void sendDownload(Context context, DownloadRequest request) {
        download(context, request);
    }

    /** Takes the song's download away, by its id. */
    public static void remove(Context context, String id) {
        DownloadService.sendRemoveDownload(context, ExoDownloadService.class, id, false);
    }
}
