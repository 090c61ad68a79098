// Reaches media3's package-private ProgressiveMediaPeriod for the app's progressive source (unnamed.TimelineMediaSource).
package androidx.media3.exoplayer.source;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.SeekMap;

public final class ProgressiveMediaPeriodAccess {
    /** Told the duration, seek map and liveness once the period's extractor knows them. */
    public interface SourceInfoListener {
        void onSourceInfoRefreshed(long durationUs, SeekMap seekMap, boolean isLive);
    }

    public static MediaPeriod create(Uri uri, DataSource dataSource, ExtractorsFactory extractorsFactory, DrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            MediaSourceEventListener.EventDispatcher eventDispatcher, SourceInfoListener listener, Allocator allocator,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Format singleTrackFormat, long imageDurationUs) {
        return new ProgressiveMediaPeriod(uri, dataSource, new BundledExtractorsAdapter(extractorsFactory), drmSessionManager, drmEventDispatcher,
                loadErrorHandlingPolicy, eventDispatcher, listener::onSourceInfoRefreshed, allocator, customCacheKey,
                continueLoadingCheckIntervalBytes, C.INDEX_UNSET, singleTrackFormat, imageDurationUs, null);
    }

    public static void release(MediaPeriod period) {
        ((ProgressiveMediaPeriod) period).release();
    }
}
