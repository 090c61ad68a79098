package unnamed;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Publishes a single placeholder timeline built from the live offset and flags. Periods are
 * created from the current media item's playback properties.
 */
public final class TimelineMediaSource extends BaseMediaSource {
    public final int continueLoadingCheckIntervalBytes;
    public final DrmSessionManager drmSessionManager;
    public final MultiAdapter dataSourceFactory;
    public final Format transferListener;
    public final LoadErrorHandler loadErrorHandler;
    public boolean timelineDirty;
    public long liveOffsetUs;
    public boolean pendingTimelineUpdate;
    public TransferListener sourceListener;
    public final SourceInfoHolder sourceInfoHolder;
    public boolean liveFlag;
    public MediaItem mediaItem;

    public TimelineMediaSource(MediaItem mediaItem, SourceInfoHolder sourceInfoHolder, MultiAdapter multiAdapter, DrmSessionManager drmSessionManager, LoadErrorHandler loadErrorHandler, int i, Format format) {
        this.mediaItem = mediaItem;
        this.sourceInfoHolder = sourceInfoHolder;
        this.dataSourceFactory = multiAdapter;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandler = loadErrorHandler;
        this.continueLoadingCheckIntervalBytes = i;
        this.transferListener = format;
        this.timelineDirty = true;
        // This sentinel means "no offset yet". updateLiveOffset treats an incoming sentinel as
        // "keep the current value".
        this.liveOffsetUs = -9223372036854775807L;
    }

    @Override
    public final boolean isSameMediaItem(MediaItem mediaItem) {
        int i;
        PlaybackProperties playbackProperties = getMediaItem().playbackProperties;
        Objects.requireNonNull(playbackProperties);
        PlaybackProperties playbackProperties2 = mediaItem.playbackProperties;
        if (playbackProperties2 == null) {
            return false;
        }
        if ((playbackProperties2.uri.equals(playbackProperties.uri)) && playbackProperties2.timeMs == playbackProperties.timeMs) {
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
    public final ResourceValue createPeriod(ResourceKey resourceKey, Allocator allocator, long j) {
        // Each period gets its own data source. The listener saved by prepareSourceInternal is
        // attached only once the source is prepared.
        StreamDataSource createDataSource = this.sourceInfoHolder.createDataSource();
        TransferListener transferListener = this.sourceListener;
        if (transferListener != null) {
            createDataSource.addTransferListener(transferListener);
        }
        PlaybackProperties playbackProperties = ((MediaItem) getMediaItem()).playbackProperties;
        Objects.requireNonNull(playbackProperties);
        // Requires that a player was set, which prepareSourceInternal also checks.
        Checks.checkStateNotNull(this.player);
        return new MediaPeriodImpl(playbackProperties.uri, createDataSource, new ExtractorProvider(9, (ExtractorFactory) dataSourceFactory.target), this.drmSessionManager, new EventDispatcherEntry(eventDispatcher.listeners, 0, resourceKey), this.loadErrorHandler, new DrmEventEntry((CopyOnWriteArrayList) this.drmEventDispatcher.listeners, 0, resourceKey), this, allocator, playbackProperties.customCacheKey, this.continueLoadingCheckIntervalBytes, this.transferListener, AudioUtilKt.msToUs(playbackProperties.timeMs), null);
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
        // Must run on a Looper thread. The DRM manager is bound to that looper and player before
        // prepare().
        Looper myLooper = Looper.myLooper();
        Objects.requireNonNull(myLooper);
        PlayerImpl player = this.player;
        Checks.checkStateNotNull(player);
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        drmSessionManager.setPlayer(myLooper, player);
        drmSessionManager.prepare();
        // Publishes the placeholder timeline right away, before any live offset is known.
        refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(ResourceValue resourceValue) {
        MediaPeriodImpl mediaPeriodImpl = (MediaPeriodImpl) resourceValue;
        // Stream wrappers exist only once prepared. Clearing releaser makes a repeated release
        // skip the artwork removal.
        if (mediaPeriodImpl.prepared) {
            for (StreamHolder sampleStreamWrapper : mediaPeriodImpl.streams) {
                sampleStreamWrapper.clear();
                Releaser releaser = sampleStreamWrapper.releaser;
                if (releaser != null) {
                    releaser.removeArtwork(sampleStreamWrapper.loader);
                    sampleStreamWrapper.releaser = null;
                    sampleStreamWrapper.stream = null;
                }
            }
        }
        mediaPeriodImpl.callbacks.remove(mediaPeriodImpl);
        mediaPeriodImpl.handler.removeCallbacksAndMessages(null);
        mediaPeriodImpl.listener = null;
        // Marked released only after callbacks, queued messages and the listener are dropped.
        mediaPeriodImpl.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }

    @Override
    public final synchronized void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public final void refreshSourceInfo() {
        Object obj = PlaceholderTimeline.UID;
        long j = this.liveOffsetUs;
        boolean z2 = this.pendingTimelineUpdate;
        boolean z3 = this.liveFlag;
        MediaItem mediaItem = getMediaItem();
        LiveConfiguration liveConfiguration = z3 ? ((MediaItem) mediaItem).liveConfiguration : null;
        // Both durations are unset. The offset fills both position fields, and the live
        // configuration is included only while liveFlag is set.
        Timeline placeholderTimeline = new PlaceholderTimeline(-9223372036854775807L, -9223372036854775807L, j, j, 0L, 0L, z2, false, false, null, mediaItem, liveConfiguration);
        // Until the first updateLiveOffset clears timelineDirty, the placeholder is wrapped in a
        // ForwardingTimeline.
        if (this.timelineDirty) {
            placeholderTimeline = new ForwardingTimeline(placeholderTimeline);
        }
        notifySourceInfoRefreshed(placeholderTimeline);
    }

    public final void updateLiveOffset(long j, TimeWindow timeWindow, boolean z) {
        // An unset offset keeps the previous one.
        if (j == -9223372036854775807L) {
            j = this.liveOffsetUs;
        }
        boolean z2 = timeWindow.isDynamic();
        // Refreshes only on a change. The first call always refreshes because timelineDirty starts
        // true.
        if (this.timelineDirty || this.liveOffsetUs != j || this.pendingTimelineUpdate != z2 || this.liveFlag != z) {
            this.liveOffsetUs = j;
            this.pendingTimelineUpdate = z2;
            this.liveFlag = z;
            this.timelineDirty = false;
            refreshSourceInfo();
        }
    }
}
