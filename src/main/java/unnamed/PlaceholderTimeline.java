// The single-period timeline that TimelineMediaSource publishes (media3's SinglePeriodTimeline, unset start times).
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;

public final class PlaceholderTimeline extends androidx.media3.exoplayer.source.ForwardingTimeline {
    public static final Object UID = new Object();

    public PlaceholderTimeline(long presentationStartTimeMs, long windowStartTimeMs, long periodDurationUs, long windowDurationUs,
            long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic,
            boolean suppressPositionProjection, Object manifest, MediaItem mediaItem, MediaItem.LiveConfiguration liveConfiguration) {
        super(new SinglePeriodTimeline(presentationStartTimeMs, windowStartTimeMs, C.TIME_UNSET, periodDurationUs, windowDurationUs,
                windowPositionInPeriodUs, windowDefaultStartPositionUs, isSeekable, isDynamic, suppressPositionProjection, manifest,
                mediaItem, liveConfiguration));
    }
}
