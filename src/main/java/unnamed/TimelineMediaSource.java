/*
 * Media3 source that plays one MediaItem's URI through ProgressiveMediaPeriodAccess periods and
 * publishes a PlaceholderTimeline. prepareSourceInternal stores the transfer listener, binds the
 * DRM session manager to the current Looper and player, then publishes the first timeline.
 * createPeriod builds a data source for each period and hands it the extractor factory and a
 * callback into updateLiveOffset. That callback updates the offset, seekability and live flag, and
 * republishes only on a change or while timelineDirty is set. mediaItem is read and replaced under
 * the instance lock.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.util.Util;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem.LiveConfiguration;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaPeriodAccess;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.SeekMap;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TimelineMediaSource extends BaseMediaSource {
    public final int continueLoadingCheckIntervalBytes;
    public final DrmSessionManager drmSessionManager;
    public final ExtractorFactory dataSourceFactory;
    public final Format transferListener;
    public final LoadErrorHandlingPolicy loadErrorHandler;
    /**
     * True until updateLiveOffset first runs. While it is set, each published timeline is wrapped
     * in ForwardingTimeline, and any updateLiveOffset call republishes.
     */
    public boolean timelineDirty;
    /**
     * Passed in two positions to each PlaceholderTimeline. A callback value of
     * -9223372036854775807 keeps the current value.
     */
    public long liveOffsetUs;
    /**
     * The last isSeekable() result from a period's SeekMap.
     */
    public boolean pendingTimelineUpdate;
    /**
     * Set in prepareSourceInternal and attached to every data source created after that.
     */
    public TransferListener sourceListener;
    public final DataSource.Factory sourceInfoHolder;
    public boolean liveFlag;
    public MediaItem mediaItem;

    public TimelineMediaSource(MediaItem mediaItem, DataSource.Factory sourceInfoHolder, ExtractorFactory multiAdapter, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandler, int i, Format format) {
        this.mediaItem = mediaItem;
        this.sourceInfoHolder = sourceInfoHolder;
        this.dataSourceFactory = multiAdapter;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandler = loadErrorHandler;
        this.continueLoadingCheckIntervalBytes = i;
        this.transferListener = format;
        this.timelineDirty = true;
        this.liveOffsetUs = -9223372036854775807L;
    }

    @Override
    public final boolean canUpdateMediaItem(MediaItem mediaItem) {
        int i;
        MediaItem.LocalConfiguration playbackProperties = getMediaItem().playbackProperties;
        Objects.requireNonNull(playbackProperties);
        MediaItem.LocalConfiguration playbackProperties2 = mediaItem.playbackProperties;
        if (playbackProperties2 == null) {
            return false;
        }
        if ((playbackProperties2.uri.equals(playbackProperties.uri)) && playbackProperties2.imageDurationMs == playbackProperties.imageDurationMs) {
            String str = playbackProperties2.customCacheKey;
            String str2 = playbackProperties.customCacheKey;
            i = 1;
            if (!(str != null ? Objects.equals(str, str2) : str2 == null)) {
                i = 0;
            }
            return i != 0;
        }
        return false;
    }

    @Override
    public final MediaPeriod createPeriod(MediaSource.MediaPeriodId resourceKey, Allocator allocator, long j) {
        // Each period gets its own DataSource. The transfer listener is attached only once
        // prepareSourceInternal has stored one.
        DataSource createDataSource = this.sourceInfoHolder.createDataSource();
        TransferListener transferListener = this.sourceListener;
        if (transferListener != null) {
            createDataSource.addTransferListener(transferListener);
        }
        MediaItem.LocalConfiguration playbackProperties = ((MediaItem) getMediaItem()).playbackProperties;
        Objects.requireNonNull(playbackProperties);
        Assertions.checkStateNotNull(getPlayerId());
        // imageDurationMs is converted from milliseconds to microseconds. The Format held in
        // transferListener and the loading check interval are passed through unchanged.
        return ProgressiveMediaPeriodAccess.create(playbackProperties.uri, createDataSource, dataSourceFactory::createExtractors, this.drmSessionManager, createDrmEventDispatcher(resourceKey), this.loadErrorHandler, createEventDispatcher(resourceKey), this::updateLiveOffset, allocator, playbackProperties.customCacheKey, this.continueLoadingCheckIntervalBytes, this.transferListener, Util.msToUs(playbackProperties.imageDurationMs));
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.sourceListener = transferListener;
        Looper myLooper = Looper.myLooper();
        // The preparing thread must have a Looper, since the DRM manager is bound to it before
        // being prepared.
        Objects.requireNonNull(myLooper);
        PlayerId player = getPlayerId();
        Assertions.checkStateNotNull(player);
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        drmSessionManager.setPlayer(myLooper, player);
        drmSessionManager.prepare();
        refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(MediaPeriod resourceValue) {
        ProgressiveMediaPeriodAccess.release(resourceValue);
    }

    @Override
    public final void releaseSourceInternal() {
        // Releases the DRM manager that prepareSourceInternal prepared.
        this.drmSessionManager.release();
    }

    @Override
    public final synchronized void updateMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /**
     * Builds the timeline from liveOffsetUs, pendingTimelineUpdate, liveFlag and the current
     * MediaItem, then publishes it through the inherited refreshSourceInfo(Timeline) overload.
     */
    public final void refreshSourceInfo() {
        Object obj = PlaceholderTimeline.UID;
        long j = this.liveOffsetUs;
        boolean z2 = this.pendingTimelineUpdate;
        boolean z3 = this.liveFlag;
        MediaItem mediaItem = getMediaItem();
        // liveConfiguration is included only when liveFlag is true.
        LiveConfiguration liveConfiguration = z3 ? ((MediaItem) mediaItem).liveConfiguration : null;
        Timeline placeholderTimeline = new PlaceholderTimeline(-9223372036854775807L, -9223372036854775807L, j, j, 0L, 0L, z2, false, false, null, mediaItem, liveConfiguration);
        if (this.timelineDirty) {
            placeholderTimeline = new ForwardingTimeline(placeholderTimeline);
        }
        refreshSourceInfo(placeholderTimeline);
    }

    /**
     * Example: timelineDirty is false and liveOffsetUs is 5000000. A call with j =
     * -9223372036854775807, unchanged seekability and unchanged z keeps the offset and publishes
     * nothing. Any differing value, or any call while dirty, updates the fields, clears
     * timelineDirty and republishes.
     */
    public final void updateLiveOffset(long j, SeekMap timeWindow, boolean z) {
        if (j == -9223372036854775807L) {
            j = this.liveOffsetUs;
        }
        boolean z2 = timeWindow.isSeekable();
        if (this.timelineDirty || this.liveOffsetUs != j || this.pendingTimelineUpdate != z2 || this.liveFlag != z) {
            this.liveOffsetUs = j;
            this.pendingTimelineUpdate = z2;
            this.liveFlag = z;
            this.timelineDirty = false;
            refreshSourceInfo();
        }
    }
}
