/*
 * Builds per-session playback statistics from Media3 analytics callbacks and records plays that
 * qualify in listen history. DefaultPlaybackSessionManager maps events to session ids and calls
 * onSessionCreated, onSessionActive and onSessionFinished, which keep one xn6 and its start
 * EventTime per id. Single-event callbacks only store their latest value in shared fields.
 * onEvents, which Media3 calls after those callbacks for each batch, hands those values to each
 * session whose events are in the batch and computes a new state code. When a session finishes,
 * its counters become a wn6 that is merged into finishedPlaybackStats, and enough play time
 * triggers a database query and an IO coroutine.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;
import androidx.media3.exoplayer.analytics.PlaybackSessionManager;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.music.vivi.playback.MusicService;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class PlaybackTracker implements AnalyticsListener, PlaybackSessionManager.Listener {
    public final MusicService musicService;
    public final DefaultPlaybackSessionManager sessionManager;
    /**
     * Maps each session id to its xn6. Entries are added in onSessionCreated and removed in
     * onSessionFinished, and the other callbacks throw through requireNonNull for an unknown id.
     */
    public final HashMap trackers;
    /**
     * Maps each session id to its EventTime at creation, so onSessionFinished can read the media
     * item from the timeline as it was at that time.
     */
    public final HashMap sessionStartEventTimes;
    public wn6 finishedPlaybackStats;
    /**
     * A scratch period that getPeriodByUid reuses in onEvents, so no new period is allocated per
     * lookup.
     */
    public final Timeline.Period period;
    public VideoSize videoSize;
    public int discontinuityReason;
    public int droppedFrames;
    /**
     * Set by the first position discontinuity of a batch and cleared at the end of onEvents, so it
     * names the session that was active when that batch's discontinuity began.
     */
    public String discontinuityFromSession;
    public long discontinuityFromPositionMs;
    /**
     * The last load or DRM error; onEvents counts it for a session only when event 1003 or 1024 in
     * the same batch belongs to that session.
     */
    public Exception nonFatalException;
    public long bandwidthTimeMs;
    public long bandwidthBytes;
    public Format videoFormat;
    public Format audioFormat;

    public PlaybackTracker(MusicService musicService) {
        this.musicService = musicService;
        this.sessionManager = new DefaultPlaybackSessionManager();
        this.trackers = new HashMap();
        this.sessionStartEventTimes = new HashMap();
        this.finishedPlaybackStats = wn6.I;
        this.period = new Timeline.Period();
        this.videoSize = VideoSize.UNKNOWN;
        // Registering here routes the session lifecycle callbacks to this object, and the
        // constructor does it before any session update can run.
        this.sessionManager.setListener(this);
    }

    @Override
    public final void onSessionCreated(EventTime eventTime, String sessionId) {
        xn6 tracker = new xn6(eventTime);
        this.trackers.put(sessionId, tracker);
        this.sessionStartEventTimes.put(sessionId, eventTime);
    }

    @Override
    public final void onSessionFinished(EventTime eventTime, String sessionId, boolean automaticTransition) {
        xn6 tracker = (xn6) this.trackers.remove(sessionId);
        Objects.requireNonNull(tracker);
        EventTime sessionStartEventTime = (EventTime) this.sessionStartEventTimes.remove(sessionId);
        Objects.requireNonNull(sessionStartEventTime);
        sessionId.equals(this.discontinuityFromSession);
        // endState is 11 when tracker.G already holds 11 or the session ended by automatic
        // transition, and 15 otherwise.
        int endState = (tracker.G == 11 || automaticTransition) ? 11 : 15;
        long eventTimeMs = eventTime.realtimeMs;
        tracker.c(eventTimeMs);
        tracker.b(eventTimeMs);
        // c and b receive the finish time before f records endState, which is the same order
        // onEvents uses on a state change.
        tracker.f(endState, eventTime);
        List stateHistory = tracker.b;
        List audioFormatHistory = tracker.e;
        List videoFormatHistory = tracker.d;
        long[] stateDurationsMs = tracker.a;
        List mediaTimeHistory = tracker.c;
        boolean joinTimeInvalid = tracker.l || !tracker.j;
        // The join time comes from stateDurationsMs[2] only when tracker.j is true and tracker.l
        // is false; otherwise it is C.TIME_UNSET, -9223372036854775807.
        long validJoinTimeMs = joinTimeInvalid ? -9223372036854775807L : stateDurationsMs[2];
        boolean hasBackgroundJoin = stateDurationsMs[1] > 0;
        wn6 emptyStats = wn6.I;
        long firstReportedTimeMs = tracker.i;
        boolean isForeground = tracker.J;
        boolean abandonedBeforeReady = !tracker.j;
        boolean ended = tracker.k;
        boolean hasValidJoinTime = !joinTimeInvalid;
        int pauseCount = tracker.m;
        int pauseBufferCount = tracker.n;
        int seekCount = tracker.o;
        int rebufferCount = tracker.p;
        long maxRebufferTimeMs = tracker.q;
        boolean isAd = tracker.h;
        long videoFormatHeightTimeMs = tracker.u;
        long videoFormatHeightTimeProduct = tracker.v;
        long videoFormatBitrateTimeMs = tracker.w;
        long videoFormatBitrateTimeProduct = tracker.x;
        long audioFormatTimeMs = tracker.y;
        long audioFormatBitrateTimeProduct = tracker.z;
        int initialVideoFormatHeight = tracker.r;
        // Each initial value uses -1 for none, and the matching flag passed to wn6 is 1 only when
        // a value exists.
        boolean hasInitialVideoFormatHeight = initialVideoFormatHeight != -1;
        long initialVideoFormatBitrate = tracker.s;
        boolean hasInitialVideoFormatBitrate = initialVideoFormatBitrate != -1;
        long initialAudioFormatBitrate = tracker.t;
        boolean hasInitialAudioFormatBitrate = initialAudioFormatBitrate != -1;
        long totalBandwidthTimeMs = tracker.A;
        long totalBandwidthBytes = tracker.B;
        long totalDroppedFrames = tracker.C;
        long totalAudioUnderruns = tracker.D;
        int fatalErrorCount = tracker.E;
        boolean hasFatalError = fatalErrorCount > 0;
        int nonFatalErrorCount = tracker.F;
        // Every boolean is passed to wn6 as the int 1 or 0, and the leading argument is 1.
        wn6 sessionStats = new wn6(1, stateDurationsMs, stateHistory, mediaTimeHistory, firstReportedTimeMs, isForeground ? 1 : 0, abandonedBeforeReady ? 1 : 0, ended ? 1 : 0, hasBackgroundJoin ? 1 : 0, validJoinTimeMs, hasValidJoinTime ? 1 : 0, pauseCount, pauseBufferCount, seekCount, rebufferCount, maxRebufferTimeMs, isAd ? 1 : 0, videoFormatHistory, audioFormatHistory, videoFormatHeightTimeMs, videoFormatHeightTimeProduct, videoFormatBitrateTimeMs, videoFormatBitrateTimeProduct, audioFormatTimeMs, audioFormatBitrateTimeProduct, hasInitialVideoFormatHeight ? 1 : 0, hasInitialVideoFormatBitrate ? 1 : 0, initialVideoFormatHeight, initialVideoFormatBitrate, hasInitialAudioFormatBitrate ? 1 : 0, initialAudioFormatBitrate, totalBandwidthTimeMs, totalBandwidthBytes, totalDroppedFrames, totalAudioUnderruns, hasFatalError ? 1 : 0, fatalErrorCount, nonFatalErrorCount, tracker.f, tracker.g);
        wn6[] statsToMerge = new wn6[2];
        statsToMerge[0] = this.finishedPlaybackStats;
        statsToMerge[1] = sessionStats;
        // finishedPlaybackStats starts as wn6.I and becomes wn6.a over the previous total and this
        // session, so it accumulates across every finished session.
        this.finishedPlaybackStats = wn6.a(statsToMerge);
        // The media item is read from the window at the session's start EventTime; requireNonNull
        // throws if that window has none.
        MediaItem mediaItem = sessionStartEventTime.timeline.getWindow(sessionStartEventTime.windowIndex, new Timeline.Window(), 0L).mediaItem;
        Objects.requireNonNull(mediaItem);
        MusicService musicService = this.musicService;
        Float historyDuration = (Float) DataStoreUtils.get(DataStoreUtils.getDataStore(musicService), PreferenceKeys.HistoryDurationKey);
        // The setting is stored in seconds and converted to ms, with 30000 ms used when it is
        // unset. For example, a stored 45 gives a threshold of 45000 ms, so a session whose
        // stateDurationsMs[3] is 40000 triggers neither action below.
        float minPlayTimeMs = historyDuration != null ? historyDuration.floatValue() * 1000.0f : 30000.0f;
        // index 3 holds the time spent playing
        if (stateDurationsMs[3] >= minPlayTimeMs && !((Boolean) DataStoreUtils.getOrDefault(DataStoreUtils.getDataStore(musicService), PreferenceKeys.PauseListenHistoryKey, Boolean.FALSE)).booleanValue()) {
            // The database query also requires PauseListenHistoryKey to be off; that key is read
            // with a default of false.
            musicService.getDatabase().query(new nf4(mediaItem, sessionStats, 16));
        }
        if (stateDurationsMs[3] >= minPlayTimeMs) {
            // This coroutine runs on Dispatchers.IO and depends only on the play-time threshold,
            // not on PauseListenHistoryKey.
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new iq5(mediaItem, musicService, null), 3);
        }
    }

    @Override
    public final void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.nonFatalException = error;
    }

    @Override
    public final void onAdPlaybackStarted(EventTime eventTime, String sessionId, String adSessionId) {
        xn6 tracker = (xn6) this.trackers.get(sessionId);
        Objects.requireNonNull(tracker);
        tracker.K = true;
        tracker.I = false;
    }

    @Override
    public final void onDrmSessionManagerError(EventTime eventTime, Exception error) {
        this.nonFatalException = error;
    }

    @Override
    public final void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Both values are overwritten on each estimate; onEvents adds them to a session's totals
        // only when event 1006 in the batch belongs to that session.
        this.bandwidthTimeMs = totalLoadTimeMs;
        this.bandwidthBytes = totalBytesLoaded;
    }

    @Override
    public final void onSessionActive(EventTime eventTime, String sessionId) {
        xn6 tracker = (xn6) this.trackers.get(sessionId);
        Objects.requireNonNull(tracker);
        tracker.J = true;
    }

    @Override
    public final void onEvents(Player player, AnalyticsListener.Events events) {
        gy2 eventFlags = new gy2(events);
        // An empty batch returns before any session update or state change.
        if (eventFlags.a.size() == 0) {
            return;
        }
        int index = 0;
        while (true) {
            if (index >= eventFlags.a.size()) {
                break;
            }
            int event = eventFlags.b(index);
            EventTime eventTime = events.getEventTime(event);
            // Every event in the batch updates the session manager first: event 0 as a timeline
            // change, event 11 as a discontinuity using the stored reason, and any other event as
            // a plain update. This way, sessions that these updates create or finish are already
            // reflected in trackers before the loop below reads it.
            if (event == 0) {
                this.sessionManager.updateSessionsWithTimelineChange(eventTime);
            } else if (event == 11) {
                this.sessionManager.updateSessionsWithDiscontinuity(eventTime, this.discontinuityReason);
            } else {
                this.sessionManager.updateSessions(eventTime);
            }
            index++;
        }
        for (String sessionId : (Set<String>) this.trackers.keySet()) {
            EventTime latestEventTime = null;
            boolean belongsToSession = false;
            // Picks the event time for this session: an event that belongs to the session beats
            // one that does not, and among equals the later realtimeMs wins. For example, with
            // times 100 (belongs), 200 (does not belong) and 150 (belongs), 150 is chosen.
            for (int flagIndex = 0; flagIndex < eventFlags.a.size(); flagIndex++) {
                EventTime candidate = events.getEventTime(eventFlags.b(flagIndex));
                boolean candidateBelongs = this.sessionManager.belongsToSession(candidate, sessionId);
                if (latestEventTime == null || ((candidateBelongs && !belongsToSession) || (candidateBelongs == belongsToSession && candidate.realtimeMs > latestEventTime.realtimeMs))) {
                    latestEventTime = candidate;
                    belongsToSession = candidateBelongs;
                }
            }
            Objects.requireNonNull(latestEventTime);
            Timeline timeline = latestEventTime.timeline;
            MediaPeriodId mediaPeriodId = latestEventTime.mediaPeriodId;
            // When no event belongs to the session and the chosen one is in an ad, the time is
            // rebuilt for the content period before that ad group, and membership is then checked
            // again.
            if (!belongsToSession && mediaPeriodId != null) {
                int adGroupIndex = mediaPeriodId.adGroupIndex;
                Object periodUid = mediaPeriodId.periodUid;
                if (mediaPeriodId.isAd()) {
                    long adGroupTimeUs = timeline.getPeriodByUid(periodUid, this.period).getAdGroupTimeUs(adGroupIndex);
                    // Long.MIN_VALUE marks an ad group at the end of the period, so the period
                    // duration is used as its position instead.
                    if (adGroupTimeUs == Long.MIN_VALUE) {
                        adGroupTimeUs = this.period.durationUs;
                    }
                    long positionMs = Util.usToMs(adGroupTimeUs + this.period.positionInWindowUs);
                    latestEventTime = new EventTime(latestEventTime.realtimeMs, timeline, latestEventTime.windowIndex, new MediaPeriodId(periodUid, mediaPeriodId.windowSequenceNumber, adGroupIndex), positionMs, timeline, latestEventTime.currentWindowIndex, latestEventTime.currentMediaPeriodId, latestEventTime.currentPlaybackPositionMs, latestEventTime.totalBufferedDurationMs);
                    belongsToSession = this.sessionManager.belongsToSession(latestEventTime, sessionId);
                }
            }
            Pair eventTimeForSession = Pair.create(latestEventTime, Boolean.valueOf(belongsToSession));
            xn6 tracker = (xn6) this.trackers.get(sessionId);
            Objects.requireNonNull(tracker);
            // hasEvent requires the event to be in the batch and its time to belong to this
            // session, so shared fields filled by another session's events are ignored here.
            boolean hasDiscontinuity = hasEvent(events, sessionId, 11);
            boolean hasDroppedFrames = hasEvent(events, sessionId, 1018);
            boolean hasAudioUnderrun = hasEvent(events, sessionId, 1011);
            boolean hasLoadStarted = hasEvent(events, sessionId, 1000);
            boolean hasPlayerError = hasEvent(events, sessionId, 10);
            boolean hasNonFatalException = hasEvent(events, sessionId, 1003) || hasEvent(events, sessionId, 1024);
            boolean hasBandwidthData = hasEvent(events, sessionId, 1006);
            boolean hasFormatData = hasEvent(events, sessionId, 1004);
            boolean hasVideoSize = hasEvent(events, sessionId, 25);
            Object first = eventTimeForSession.first;
            Object second = eventTimeForSession.second;
            // The discontinuity position applies only to the session that was active at the
            // batch's first discontinuity.
            long discontinuityPositionMs = sessionId.equals(this.discontinuityFromSession) ? this.discontinuityFromPositionMs : -9223372036854775807L;
            int droppedFrameCount = hasDroppedFrames ? this.droppedFrames : 0;
            PlaybackException fatalError = hasPlayerError ? player.getPlayerError() : null;
            Exception nonFatalError = hasNonFatalException ? this.nonFatalException : null;
            long sessionBandwidthTimeMs = hasBandwidthData ? this.bandwidthTimeMs : 0L;
            long sessionBandwidthBytes = hasBandwidthData ? this.bandwidthBytes : 0L;
            Format newVideoFormat = hasFormatData ? this.videoFormat : null;
            Format newAudioFormat = hasFormatData ? this.audioFormat : null;
            VideoSize newVideoSize = hasVideoSize ? this.videoSize : null;
            EventTime eventTime = (EventTime) first;
            ((Boolean) second).booleanValue();
            // tracker.I is set by a discontinuity for this session and cleared whenever the player
            // state is not 2 (buffering), so it stays set only while the player is buffering.
            if (discontinuityPositionMs != -9223372036854775807L) {
                tracker.I = true;
            }
            if (player.getPlaybackState() != 2) {
                tracker.I = false;
            }
            int currentState = player.getPlaybackState();
            // Player state 1 (idle), player state 4 (ended) or a discontinuity in this session
            // clears K.
            if (currentState == 1 || currentState == 4 || hasDiscontinuity) {
                tracker.K = false;
            }
            // A new fatal error sets L and increments E. L is cleared only once the player reports
            // no error, so it persists across batches while an error remains.
            if (fatalError != null) {
                tracker.L = true;
                tracker.E++;
            } else if (player.getPlayerError() == null) {
                tracker.L = false;
            }
            // Once J is set and K is not, an unselected track type 2 or 1 resets that video or audio
            // format to null.
            if (tracker.J && !tracker.K) {
                Tracks tracks = player.getCurrentTracks();
                if (!tracks.isTypeSelected(2)) {
                    tracker.e(eventTime, null);
                }
                if (!tracks.isTypeSelected(1)) {
                    tracker.d(eventTime, null);
                }
            }
            // New formats are applied after the null resets above, so a format reported in this
            // batch wins over a reset for the same track type.
            if (newVideoFormat != null) {
                tracker.e(eventTime, newVideoFormat);
            }
            if (newAudioFormat != null) {
                tracker.d(eventTime, newAudioFormat);
            }
            Format currentVideoFormat = tracker.O;
            // A video format with height -1 is completed from a new video size. For example, with
            // a size of 1280x720 the rebuilt format has width 1280 and height 720 and is passed to
            // e again.
            if (currentVideoFormat != null && currentVideoFormat.height == -1 && newVideoSize != null) {
                Format.Builder formatBuilder = currentVideoFormat.buildUpon();
                formatBuilder.setWidth(newVideoSize.width);
                formatBuilder.setHeight(newVideoSize.height);
                tracker.e(eventTime, formatBuilder.build());
            }
            if (hasLoadStarted) {
                tracker.M = true;
            }
            if (hasAudioUnderrun) {
                tracker.D++;
            }
            // droppedFrameCount and the bandwidth values are zero unless their event belongs to
            // this session, so these sums grow only from this session's own events.
            tracker.C += droppedFrameCount;
            tracker.A += sessionBandwidthTimeMs;
            tracker.B += sessionBandwidthBytes;
            if (nonFatalError != null) {
                tracker.F++;
            }
            int playbackState = player.getPlaybackState();
            int newState;
            // The branches are checked in order and the first match wins. For example, with J
            // true, with I, K and L false, player state 3, playWhenReady on and no suppression,
            // newState is 3. If no branch matches, tracker.G is kept.
            if (tracker.I && tracker.J) {
                newState = 5;
            } else if (tracker.L) {
                newState = 13;
            } else if (!tracker.J) {
                newState = tracker.M ? 1 : 0;
            } else if (tracker.K) {
                newState = 14;
            } else if (playbackState == 4) {
                newState = 11;
            } else if (playbackState == 2) {
                int previousState = tracker.G;
                // In player state 2, a tracker.G of 0, 1, 2 or 14 gives 2. Otherwise the result is
                // 7 when playWhenReady is off, 10 when playback is suppressed, and 6 in any other
                // case.
                newState = (previousState == 0 || previousState == 1 || previousState == 2 || previousState == 14) ? 2 : !player.getPlayWhenReady() ? 7 : player.getPlaybackSuppressionReason() != 0 ? 10 : 6;
            } else if (playbackState == 3) {
                newState = !player.getPlayWhenReady() ? 4 : player.getPlaybackSuppressionReason() != 0 ? 9 : 3;
            } else if (playbackState == 1 && tracker.G != 0) {
                newState = 12;
            } else {
                newState = tracker.G;
            }
            float speed = player.getPlaybackParameters().speed;
            // c and b run before S and tracker.G change, so they still see the old speed and
            // state; a change of speed alone triggers them without calling f.
            if (tracker.G != newState || tracker.S != speed) {
                long eventTimeMs = eventTime.realtimeMs;
                tracker.c(eventTimeMs);
                tracker.b(eventTimeMs);
            }
            tracker.S = speed;
            if (tracker.G != newState) {
                tracker.f(newState, eventTime);
            }
        }
        // These pending values are cleared after every batch so they cannot carry into the next
        // one. droppedFrames, the bandwidth values and videoSize are not cleared, but hasEvent
        // gates their use.
        this.videoFormat = null;
        this.audioFormat = null;
        this.discontinuityFromSession = null;
        // If event 1028 is in the batch, every session is finished at that event's time, which
        // reaches onSessionFinished for each open session.
        if (events.contains(1028)) {
            this.sessionManager.finishAllSessions(events.getEventTime(1028));
        }
    }

    @Override
    public final void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only the first discontinuity of a batch records the active session and its old position;
        // later discontinuities in the same batch only overwrite the reason.
        if (this.discontinuityFromSession == null) {
            DefaultPlaybackSessionManager sessionManager = this.sessionManager;
            String activeSession;
            synchronized (sessionManager) {
                activeSession = sessionManager.getActiveSessionId();
            }
            this.discontinuityFromSession = activeSession;
            this.discontinuityFromPositionMs = oldPosition.positionMs;
        }
        this.discontinuityReason = reason;
    }

    @Override
    public final void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        this.droppedFrames = droppedFrames;
    }

    @Override
    public final void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        int trackType = mediaLoadData.trackType;
        Format format = mediaLoadData.trackFormat;
        // Track types 2 and 0 set videoFormat, track type 1 sets audioFormat, and any other track
        // type is dropped.
        if (trackType == 2 || trackType == 0) {
            this.videoFormat = format;
        } else if (trackType == 1) {
            this.audioFormat = format;
        }
    }

    public final boolean hasEvent(AnalyticsListener.Events events, String sessionId, int event) {
        return events.contains(event) && this.sessionManager.belongsToSession(events.getEventTime(event), sessionId);
    }

    @Override
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
