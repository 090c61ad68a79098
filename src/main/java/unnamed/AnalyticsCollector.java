/*
 * Implements media3's AnalyticsCollector by turning player and media-source callbacks into
 * AnalyticsListener calls, each stamped with an EventTime. Each callback picks what to stamp with:
 * the tracker's d, its f, or the window index and MediaPeriodId that the source reported. The
 * generate methods turn that choice into an EventTime built from the clock and the player.
 * notifyListeners records the time in eventTimes under the event's int flag and sends the call
 * through the ListenerSet. The queue given to updateMediaPeriodQueueInfo feeds the tracker that
 * these paths read.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseArray;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.List;

public final class AnalyticsCollector implements androidx.media3.exoplayer.analytics.AnalyticsCollector {
    /**
     * generateCurrentEventTime stamps with d, generateReadingMediaPeriodEventTime with f, and
     * period lookups go through c.
     */
    public final oa2 mediaPeriodQueueTracker;
    /**
     * Starts on the current or main looper with a no-op flush callback; setPlayer replaces it with
     * a copy bound to the player's looper.
     */
    public ListenerSet<AnalyticsListener> listeners;
    /**
     * Holds a Timeline.Period despite its name; it is the scratch object passed to getPeriodByUid
     * and shared with the tracker as its a.
     */
    public final Timeline.Period window;
    /**
     * Set by notifySeekStarted; onPositionDiscontinuity clears it.
     */
    public boolean seekPending;
    /**
     * Null until setPlayer; the getClass() calls in every stamping path turn a missing player into
     * a NullPointerException.
     */
    public Player player;
    /**
     * Holds a Timeline.Window; generateEventTime reuses it for getWindow when it needs a default
     * position.
     */
    public final Timeline.Window period;
    /**
     * Maps each event flag to the EventTime it was last sent with; the Events built in setPlayer's
     * callback read this map.
     */
    public final SparseArray eventTimes;
    public final Clock clock;
    public HandlerWrapper handler;

    /**
     * clock.getClass() throws NullPointerException for a null clock before any field is set.
     */
    public AnalyticsCollector(Clock clock) {
        clock.getClass();
        this.clock = clock;
        this.listeners = new ListenerSet<>(Util.getCurrentOrMainLooper(), clock, (listener, flags) -> {});
        this.window = new Timeline.Period();
        this.period = new Timeline.Window();
        ImmutableList<MediaPeriodId> emptyQueue = ImmutableList.of();
        ImmutableMap<MediaPeriodId, Timeline> emptyTimelineMap = ImmutableMap.of();
        // The tracker starts with an empty queue in b and an empty map in c, so at first every
        // lookup returns null and stamping falls back to the player's timeline.
        oa2 tracker = new oa2();
        tracker.a = this.window;
        tracker.b = emptyQueue;
        tracker.c = emptyTimelineMap;
        this.mediaPeriodQueueTracker = tracker;
        this.eventTimes = new SparseArray();
    }

    @Override
    public final void onDrmSessionManagerError(int i, MediaPeriodId resourceKey, Exception exc) {
        // Source and DRM events are stamped with the window index and period that the source
        // passed, not with the tracker's d.
        AnalyticsListener.EventTime bgVarGenerateEventTimeForWindow = generateEventTimeForWindow(i, resourceKey);
        // The int flags match media3's AnalyticsListener event constants; 1024 is
        // EVENT_DRM_SESSION_MANAGER_ERROR, and the values in the 1000s are load and DRM events.
        notifyListeners(bgVarGenerateEventTimeForWindow, 1024, l -> l.onDrmSessionManagerError(bgVarGenerateEventTimeForWindow, exc));
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaPeriodId resourceKey, MediaLoadData loadData) {
        AnalyticsListener.EventTime bgVarGenerateEventTimeForWindow = generateEventTimeForWindow(i, resourceKey);
        notifyListeners(bgVarGenerateEventTimeForWindow, 1004, l -> l.onDownstreamFormatChanged(bgVarGenerateEventTimeForWindow, loadData));
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaPeriodId resourceKey, MediaLoadData loadData) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1005, (t, l) -> l.onUpstreamDiscarded(t, loadData));
    }

    @Override
    public final void onDrmSessionAcquired(int i, MediaPeriodId resourceKey, int state) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1022, (t, l) -> l.onDrmSessionAcquired(t, state));
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId resourceKey, LoadEventInfo loadInfo, MediaLoadData loadData) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1002, (t, l) -> l.onLoadCanceled(t, loadInfo, loadData));
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId resourceKey, LoadEventInfo loadInfo, MediaLoadData loadData) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1001, (t, l) -> l.onLoadCompleted(t, loadInfo, loadData));
    }

    @Override
    public final void onLoadError(int i, MediaPeriodId resourceKey, LoadEventInfo loadInfo, MediaLoadData loadData, IOException iOException, boolean z) {
        AnalyticsListener.EventTime bgVarGenerateEventTimeForWindow = generateEventTimeForWindow(i, resourceKey);
        notifyListeners(bgVarGenerateEventTimeForWindow, 1003, l -> l.onLoadError(bgVarGenerateEventTimeForWindow, loadInfo, loadData, iOException, z));
    }

    @Override
    public final void onDrmKeysRestored(int i, MediaPeriodId resourceKey) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1025, (t, l) -> l.onDrmKeysRestored(t));
    }

    @Override
    public final void onDrmKeysLoaded(int i, MediaPeriodId resourceKey) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1023, (t, l) -> l.onDrmKeysLoaded(t));
    }

    @Override
    public final void onDrmSessionReleased(int i, MediaPeriodId resourceKey) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1027, (t, l) -> l.onDrmSessionReleased(t));
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId resourceKey, LoadEventInfo loadInfo, MediaLoadData loadData, int detail) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1000, (t, l) -> l.onLoadStarted(t, loadInfo, loadData, detail));
    }

    /**
     * When d is null or missing from the tracker's map, the stamp falls back to the player's
     * current window.
     */
    public final AnalyticsListener.EventTime generateCurrentEventTime() {
        return generateMediaPeriodEventTime(this.mediaPeriodQueueTracker.d);
    }

    /**
     * A period found in c is stamped on its own timeline, at the window that getPeriodByUid
     * reports, which may differ from the playing window; otherwise the player's current window is
     * used.
     */
    public final AnalyticsListener.EventTime generateMediaPeriodEventTime(MediaPeriodId resourceKey) {
        this.player.getClass();
        Timeline timeline = resourceKey == null ? null : this.mediaPeriodQueueTracker.c.get(resourceKey);
        if (resourceKey != null && timeline != null) {
            return generateEventTime(timeline, timeline.getPeriodByUid(resourceKey.periodUid, this.window).windowIndex, resourceKey);
        }
        int windowIndex = this.player.getCurrentMediaItemIndex();
        Timeline currentTimeline = this.player.getCurrentTimeline();
        // Guards a stale index: with index 2 and a 2-window timeline, 2 >= 2 picks Timeline.EMPTY,
        // and the resulting stamp has position 0.
        if (windowIndex >= currentTimeline.getWindowCount()) {
            currentTimeline = Timeline.EMPTY;
        }
        return generateEventTime(currentTimeline, windowIndex, null);
    }

    /**
     * Besides the event's own timeline and window i, every EventTime also records the player's
     * current timeline, item index, the tracker's d, the current position and the total buffered
     * duration.
     */
    public final AnalyticsListener.EventTime generateEventTime(Timeline timeline, int i, MediaPeriodId resourceKey) {
        MediaPeriodId eventPeriodId;
        // An empty timeline has no periods, so any given MediaPeriodId is dropped.
        if (timeline.isEmpty()) {
            eventPeriodId = null;
        } else {
            eventPeriodId = resourceKey;
        }
        this.clock.getClass();
        long elapsedRealtimeMs = this.clock.elapsedRealtime();
        // Positions are read from the player only when the stamp is for the window it is playing,
        // compared by timeline equality and item index.
        boolean isCurrentWindow = timeline.equals(this.player.getCurrentTimeline()) && i == this.player.getCurrentMediaItemIndex();
        long eventPositionMs = 0;
        // For an ad period, the player position is used only when the ad group and the ad index
        // also match; an ad in another window, or a different ad, gets 0.
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            if (isCurrentWindow && this.player.getCurrentAdGroupIndex() == eventPeriodId.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == eventPeriodId.adIndexInAdGroup) {
                eventPositionMs = this.player.getCurrentPosition();
            }
        } else if (isCurrentWindow) {
            // getContentPosition is used, so an ad playing in the same window still yields the
            // content position.
            eventPositionMs = this.player.getContentPosition();
        } else if (!timeline.isEmpty()) {
            // Another window of a non-empty timeline gets its default start position, read into
            // the reused Window object with a projection of 0.
            eventPositionMs = timeline.getWindow(i, this.period, 0L).getDefaultPositionMs();
        }
        MediaPeriodId currentPeriodId = this.mediaPeriodQueueTracker.d;
        return new AnalyticsListener.EventTime(elapsedRealtimeMs, timeline, i, eventPeriodId, eventPositionMs, this.player.getCurrentTimeline(), this.player.getCurrentMediaItemIndex(), currentPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    /**
     * Used by the source and DRM callbacks. Traced: a period found in the tracker's map goes
     * through generateMediaPeriodEventTime; an unknown period keeps its id but is paired with
     * Timeline.EMPTY, which generateEventTime then clears, so its stamp has no period; a null
     * period uses window i of the current timeline if that window exists.
     */
    public final AnalyticsListener.EventTime generateEventTimeForWindow(int i, MediaPeriodId resourceKey) {
        this.player.getClass();
        if (resourceKey != null) {
            if (this.mediaPeriodQueueTracker.c.get(resourceKey) != null) {
                return generateMediaPeriodEventTime(resourceKey);
            }
            return generateEventTime(Timeline.EMPTY, i, resourceKey);
        }
        Timeline currentTimeline = this.player.getCurrentTimeline();
        if (i >= currentTimeline.getWindowCount()) {
            currentTimeline = Timeline.EMPTY;
        }
        return generateEventTime(currentTimeline, i, null);
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        // Audio and video output events, including volume, skip silence and surface size, are
        // stamped with the tracker's f rather than d.
        notifyListeners(generateReadingMediaPeriodEventTime(), 20, (t, l) -> l.onAudioAttributesChanged(t, audioAttributes));
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 21, (t, l) -> l.onAudioSessionIdChanged(t, i));
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        notifyListeners(generateCurrentEventTime(), 13, (t, l) -> l.onAvailableCommandsChanged(t, commands));
    }

    @Override
    public final void onCues(List list) {
        notifyListeners(generateCurrentEventTime(), 27, (t, l) -> l.onCues(t, list));
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        notifyListeners(generateCurrentEventTime(), 27, (t, l) -> l.onCues(t, cueGroup));
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        notifyListeners(generateCurrentEventTime(), 29, (t, l) -> l.onDeviceInfoChanged(t, deviceInfo));
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        notifyListeners(generateCurrentEventTime(), 30, (t, l) -> l.onDeviceVolumeChanged(t, i, z));
    }

    @Override
    public final void onEvents(Player eventPlayer, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        // Calls both the deprecated onLoadingChanged and onIsLoadingChanged under one flag; the
        // collector's own onLoadingChanged forwards nothing, so listeners get the old callback
        // only from here.
        notifyListeners(generateCurrentEventTime(), 3, (t, l) -> { l.onLoadingChanged(t, z); l.onIsLoadingChanged(t, z); });
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        notifyListeners(generateCurrentEventTime(), 7, (t, l) -> l.onIsPlayingChanged(t, z));
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        notifyListeners(generateCurrentEventTime(), 18, (t, l) -> l.onMaxSeekToPreviousPositionChanged(t, j));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        notifyListeners(generateCurrentEventTime(), 1, (t, l) -> l.onMediaItemTransition(t, mediaItem, i));
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        notifyListeners(generateCurrentEventTime(), 14, (t, l) -> l.onMediaMetadataChanged(t, mediaMetadata));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        notifyListeners(generateCurrentEventTime(), 28, (t, l) -> l.onMetadata(t, metadata));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        notifyListeners(generateCurrentEventTime(), 5, (t, l) -> l.onPlayWhenReadyChanged(t, z, i));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        notifyListeners(generateCurrentEventTime(), 12, (t, l) -> l.onPlaybackParametersChanged(t, playbackParameters));
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        notifyListeners(generateCurrentEventTime(), 4, (t, l) -> l.onPlaybackStateChanged(t, i));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        notifyListeners(generateCurrentEventTime(), 6, (t, l) -> l.onPlaybackSuppressionReasonChanged(t, i));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        MediaPeriodId resourceKey;
        AnalyticsListener.EventTime bgVarGenerateCurrentEventTime;
        // An ExoPlaybackException that names a period is stamped on that period; any other error,
        // or one without a period, uses generateCurrentEventTime.
        if ((error instanceof ExoPlaybackException) && (resourceKey = ((ExoPlaybackException) error).mediaPeriodId) != null) {
            bgVarGenerateCurrentEventTime = generateMediaPeriodEventTime(resourceKey);
        } else {
            bgVarGenerateCurrentEventTime = generateCurrentEventTime();
        }
        notifyListeners(bgVarGenerateCurrentEventTime, 10, (t, l) -> l.onPlayerError(t, error));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        MediaPeriodId resourceKey;
        AnalyticsListener.EventTime bgVarGenerateCurrentEventTime;
        if ((error instanceof ExoPlaybackException) && (resourceKey = ((ExoPlaybackException) error).mediaPeriodId) != null) {
            bgVarGenerateCurrentEventTime = generateMediaPeriodEventTime(resourceKey);
        } else {
            bgVarGenerateCurrentEventTime = generateCurrentEventTime();
        }
        // Shares flag 10 with onPlayerError, so whichever is sent later replaces the stored
        // EventTime for that flag.
        notifyListeners(bgVarGenerateCurrentEventTime, 10, (t, l) -> l.onPlayerErrorChanged(t, error));
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        notifyListeners(generateCurrentEventTime(), -1, (t, l) -> l.onPlayerStateChanged(t, z, i));
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {
        notifyListeners(generateCurrentEventTime(), 15, (t, l) -> l.onPlaylistMetadataChanged(t, playlistMetadata));
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        // Reason 1 is Player.DISCONTINUITY_REASON_SEEK, which ends the seek that notifySeekStarted
        // marked.
        if (i == 1) {
            this.seekPending = false;
        }
        Player currentPlayer = this.player;
        currentPlayer.getClass();
        oa2 tracker = this.mediaPeriodQueueTracker;
        // d is recomputed from the player, b, e and a before stamping, so generateCurrentEventTime
        // below reads the updated value.
        tracker.d = oa2.i(currentPlayer, tracker.b, tracker.e, tracker.a);
        AnalyticsListener.EventTime bgVarGenerateCurrentEventTime = generateCurrentEventTime();
        // Both the deprecated one-argument and the three-argument onPositionDiscontinuity are
        // called; the collector's own one-argument override forwards nothing.
        notifyListeners(bgVarGenerateCurrentEventTime, 11, (t, l) -> { l.onPositionDiscontinuity(t, i); l.onPositionDiscontinuity(t, oldPosition, newPosition, i); });
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        notifyListeners(generateCurrentEventTime(), 8, (t, l) -> l.onRepeatModeChanged(t, i));
    }

    @Override
    public final void onSeekBackIncrementChanged(long j) {
        notifyListeners(generateCurrentEventTime(), 16, (t, l) -> l.onSeekBackIncrementChanged(t, j));
    }

    @Override
    public final void onSeekForwardIncrementChanged(long j) {
        notifyListeners(generateCurrentEventTime(), 17, (t, l) -> l.onSeekForwardIncrementChanged(t, j));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        notifyListeners(generateCurrentEventTime(), 9, (t, l) -> l.onShuffleModeChanged(t, z));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 23, (t, l) -> l.onSkipSilenceEnabledChanged(t, z));
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 24, (t, l) -> l.onSurfaceSizeChanged(t, width, height));
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        Player currentPlayer = this.player;
        currentPlayer.getClass();
        oa2 tracker = this.mediaPeriodQueueTracker;
        // Same recomputation of d as on a discontinuity, then the player's new timeline goes to z;
        // both run before generateCurrentEventTime reads the tracker.
        tracker.d = oa2.i(currentPlayer, tracker.b, tracker.e, tracker.a);
        tracker.z(currentPlayer.getCurrentTimeline());
        notifyListeners(generateCurrentEventTime(), 0, (t, l) -> l.onTimelineChanged(t, i));
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        notifyListeners(generateCurrentEventTime(), 19, (t, l) -> l.onTrackSelectionParametersChanged(t, parameters));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        notifyListeners(generateCurrentEventTime(), 2, (t, l) -> l.onTracksChanged(t, tracks));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        AnalyticsListener.EventTime bgVarGenerateReadingMediaPeriodEventTime = generateReadingMediaPeriodEventTime();
        // Also calls the deprecated four-value overload, with unappliedRotationDegrees fixed at 0.
        notifyListeners(bgVarGenerateReadingMediaPeriodEventTime, 25, (t, l) -> { l.onVideoSizeChanged(t, videoSize); l.onVideoSizeChanged(t, videoSize.width, videoSize.height, 0, videoSize.pixelWidthHeightRatio); });
    }

    @Override
    public final void onVolumeChanged(float f) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 22, (t, l) -> l.onVolumeChanged(t, f));
    }

    public final AnalyticsListener.EventTime generateReadingMediaPeriodEventTime() {
        return generateMediaPeriodEventTime(this.mediaPeriodQueueTracker.f);
    }

    /**
     * eventTimes is written before sendEvent so that the Events handed to onEvents can find this
     * stamp under its flag.
     */
    public final void notifyListeners(AnalyticsListener.EventTime bgVar, int i, ListenerSet.Event<AnalyticsListener> event) {
        this.eventTimes.put(i, bgVar);
        this.listeners.sendEvent(i, event);
    }

    /**
     * Precondition: no player yet, or an empty queue from updateMediaPeriodQueueInfo; otherwise
     * Assertions.checkState throws IllegalStateException. Listeners already added are kept,
     * because the set is copied onto looper with a callback that calls onEvents with the player
     * and an Events over eventTimes.
     */
    public final void setPlayer(Player playerControl, Looper looper) {
        Assertions.checkState(this.player == null || this.mediaPeriodQueueTracker.b.isEmpty());
        playerControl.getClass();
        this.player = playerControl;
        this.handler = this.clock.createHandler(looper, null);
        ListenerSet<AnalyticsListener> oldListeners = this.listeners;
        Clock listenerClock = this.clock;
        this.listeners = oldListeners.copy(looper, listenerClock, (listener, flags) -> listener.onEvents(playerControl, new AnalyticsListener.Events(flags, this.eventTimes)));
    }

    /** An event that is handed the event time it was stamped with. */
    interface TimedEvent {
        void invoke(AnalyticsListener.EventTime eventTime, AnalyticsListener listener);
    }

    /**
     * Adapts a TimedEvent to ListenerSet.Event by binding eventTime, so the lambdas above can take
     * the stamp as their first argument.
     */
    public final void notifyListeners(AnalyticsListener.EventTime eventTime, int i, TimedEvent event) {
        notifyListeners(eventTime, i, listener -> event.invoke(eventTime, listener));
    }

    // What media3's AnalyticsCollector asks beyond the callbacks above: listeners, the player's
    // period queue (filling the tracker's b, e and f) and seeks; renderer callbacks are not forwarded.
    @Override
    public void addListener(AnalyticsListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(AnalyticsListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void release() {
        this.listeners.release();
    }

    /**
     * Traced: queue [p0, p1] with readingPeriod p1 sets e to p0 and f to p1; an empty queue stores
     * the empty list but leaves e and f as they were. d is computed here only while it is still
     * null; later updates come from the discontinuity and timeline callbacks.
     */
    @Override
    public void updateMediaPeriodQueueInfo(List<MediaPeriodId> queue, MediaPeriodId readingPeriod) {
        oa2 tracker = this.mediaPeriodQueueTracker;
        // ImmutableList.copyOf throws NullPointerException if the queue holds a null.
        tracker.b = ImmutableList.copyOf(queue);
        if (!queue.isEmpty()) {
            tracker.e = queue.get(0);
            tracker.f = readingPeriod;
        }
        if (tracker.d == null) {
            // this.player is dereferenced here and below, so setPlayer must already have run.
            tracker.d = oa2.i(this.player, tracker.b, tracker.e, tracker.a);
        }
        tracker.z(this.player.getCurrentTimeline());
    }

    @Override
    public void notifySeekStarted() {
        this.seekPending = true;
    }

    @Override public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {}
    @Override public void onRendererReadyChanged(int rendererIndex, int rendererTrackType, boolean isRendererReady) {}
    @Override public void onAudioEnabled(DecoderCounters counters) {}
    @Override public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}
    @Override public void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {}
    @Override public void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {}
    @Override public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
    @Override public void onAudioDecoderReleased(String decoderName) {}
    @Override public void onAudioDisabled(DecoderCounters counters) {}
    @Override public void onAudioSinkError(Exception audioSinkError) {}
    @Override public void onAudioCodecError(Exception audioCodecError) {}
    @Override public void onAudioTrackInitialized(AudioSink.AudioTrackConfig audioTrackConfig) {}
    @Override public void onAudioTrackReleased(AudioSink.AudioTrackConfig audioTrackConfig) {}
    @Override public void onVideoEnabled(DecoderCounters counters) {}
    @Override public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}
    @Override public void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {}
    @Override public void onDroppedFrames(int droppedFrames, long elapsedMs) {}
    @Override public void onVideoDecoderReleased(String decoderName) {}
    @Override public void onVideoDisabled(DecoderCounters counters) {}
    @Override public void onRenderedFirstFrame(Object output, long renderTimeMs) {}
    @Override public void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {}
    @Override public void onVideoCodecError(Exception videoCodecError) {}
}
