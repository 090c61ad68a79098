// media3's DownloadRequest as the first commit's Java builds it under its shrunk name (id, uri, MIME type, stream keys,
// key set id, custom cache key, data, byte range); media3 keeps that constructor private, so its Builder makes the real one.
package unnamed;

import android.net.Uri;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.offline.DownloadRequest;

import java.util.List;

public final class ce2 {
    public final DownloadRequest request;

    public ce2(String id, Uri uri, String mimeType, List<StreamKey> streamKeys, byte[] keySetId, String customCacheKey, byte[] data, DownloadRequest.ByteRange byteRange) {
        DownloadRequest.Builder builder = new DownloadRequest.Builder(id, uri).setMimeType(mimeType).setStreamKeys(streamKeys)
                .setKeySetId(keySetId).setCustomCacheKey(customCacheKey).setData(data);
        if (byteRange != null) {
            builder.setByteRange(byteRange.offset, byteRange.length);
        }
        this.request = builder.build();
    }
}
