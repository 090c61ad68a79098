package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

/**
 * Forwards player, load and media-source callbacks to listeners. Each event is stamped with an
 * event time built from the tracked media period queue and the player's current state.
 */
public final class AnalyticsCollector implements eo6, ag5, ji2 {
    public final oa2 mediaPeriodQueueTracker;
    public kp4 listeners;
    public final zz8 window;
    public boolean seekPending;
    public go6 player;
    public final b09 period;
    public final SparseArray eventTimes;
    public final ep8 clock;
    public ip8 handler;

    public AnalyticsCollector(ep8 clock) {
        // getClass() acts as a null check, so a null clock fails here rather than on the first
        // event.
        clock.getClass();
        this.clock = clock;
        this.listeners = new kp4(kf9.z(), clock, new sp1(19));
        this.window = new zz8();
        this.period = new b09();
        rt3 defaultList = ut3.Y;
        zb7 emptyQueue = zb7.f0;
        ec7 emptyTimelineMap = ec7.h0;
        // The tracker starts with an empty queue and an empty timeline map. Period lookups
        // therefore find nothing and fall back to the player's current window until these are
        // filled.
        oa2 tracker = new oa2();
        tracker.a = this.window;
        tracker.b = emptyQueue;
        tracker.c = emptyTimelineMap;
        this.mediaPeriodQueueTracker = tracker;
        // Keyed by event code. Only the latest event time per code is kept; a later event with the
        // same code overwrites the earlier one.
        this.eventTimes = new SparseArray();
    }

    /**
     * The media-source callbacks below resolve the event time from window i and an optional period
     * key. The int passed to notifyListeners is the event code that keys eventTimes.
     */
    @Override
    public final void a(int i, uf5 resourceKey, Exception exc) {
        bg bgVarGenerateEventTimeForWindow = generateEventTimeForWindow(i, resourceKey);
        notifyListeners(bgVarGenerateEventTimeForWindow, 1024, new n9(bgVarGenerateEventTimeForWindow, exc, 6));
    }

    @Override
    public final void b(int i, uf5 resourceKey, ec5 loadData) {
        bg bgVarGenerateEventTimeForWindow = generateEventTimeForWindow(i, resourceKey);
        notifyListeners(bgVarGenerateEventTimeForWindow, 1004, new pz1(bgVarGenerateEventTimeForWindow, loadData, 1));
    }

    @Override
    public final void c(int i, uf5 resourceKey, ec5 loadData) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1005, new sz1(21));
    }

    @Override
    public final void d(int i, uf5 resourceKey, int state) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1022, new sz1(13));
    }

    @Override
    public final void e(int i, uf5 resourceKey, bq4 loadInfo, ec5 loadData) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1002, new sz1(11));
    }

    @Override
    public final void f(int i, uf5 resourceKey, bq4 loadInfo, ec5 loadData) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1001, new sz1(14));
    }

    @Override
    public final void g(int i, uf5 resourceKey, bq4 loadInfo, ec5 loadData, IOException iOException, boolean z) {
        bg bgVarGenerateEventTimeForWindow = generateEventTimeForWindow(i, resourceKey);
        notifyListeners(bgVarGenerateEventTimeForWindow, 1003, new pz1(bgVarGenerateEventTimeForWindow, loadInfo, loadData, iOException, z));
    }

    @Override
    public final void h(int i, uf5 resourceKey) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1025, new sz1(24));
    }

    @Override
    public final void i(int i, uf5 resourceKey) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1023, new sz1(25));
    }

    @Override
    public final void j(int i, uf5 resourceKey) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1027, new sz1(22));
    }

    @Override
    public final void k(int i, uf5 resourceKey, bq4 loadInfo, ec5 loadData, int detail) {
        notifyListeners(generateEventTimeForWindow(i, resourceKey), 1000, new sz1(2));
    }

    /**
     * Uses the tracker's d entry, which is recomputed on position discontinuities and timeline
     * changes before their events are stamped.
     */
    public final bg generateCurrentEventTime() {
        return generateMediaPeriodEventTime((uf5) this.mediaPeriodQueueTracker.d);
    }

    /**
     * Prefers the timeline stored for resourceKey. If the key is null or unknown, it uses the
     * player's current window. The player must already be set, or getClass() throws.
     */
    public final bg generateMediaPeriodEventTime(uf5 resourceKey) {
        this.player.getClass();
        c09 timeline = resourceKey == null ? null : (c09) ((wt3) this.mediaPeriodQueueTracker.c).get(resourceKey);
        if (resourceKey != null && timeline != null) {
            return generateEventTime(timeline, timeline.g(resourceKey.a, this.window).c, resourceKey);
        }
        int windowIndex = this.player.P();
        c09 currentTimeline = this.player.V();
        // An index past the end (for example index 3 in a 3-window timeline) is paired with c09.a,
        // so it never addresses a missing window.
        if (windowIndex >= currentTimeline.o()) {
            currentTimeline = c09.a;
        }
        return generateEventTime(currentTimeline, windowIndex, null);
    }

    /**
     * Builds the event record: wall-clock time, the event's own timeline, window, period and
     * position, and a snapshot of the player's current timeline, window, period and position.
     */
    public final bg generateEventTime(c09 timeline, int i, uf5 resourceKey) {
        uf5 eventPeriodId;
        // When timeline.p() holds, the event carries no period id even if one was passed.
        if (timeline.p()) {
            eventPeriodId = null;
        } else {
            eventPeriodId = resourceKey;
        }
        this.clock.getClass();
        long elapsedRealtimeMs = SystemClock.elapsedRealtime();
        boolean isCurrentWindow = timeline.equals(this.player.V()) && i == this.player.P();
        long eventPositionMs = 0;
        // A period id with b() true gets the player's g0() position only when the player is on
        // that window and O() and u() match the id's b and c. Otherwise the position stays 0.
        if (eventPeriodId != null && eventPeriodId.b()) {
            if (isCurrentWindow && this.player.O() == eventPeriodId.b && this.player.u() == eventPeriodId.c) {
                eventPositionMs = this.player.g0();
            }
        } else if (isCurrentWindow) {
            eventPositionMs = this.player.H();
        } else if (!timeline.p()) {
            eventPositionMs = kf9.f0(timeline.m(i, this.period, 0L).l);
        }
        uf5 currentPeriodId = (uf5) this.mediaPeriodQueueTracker.d;
        return new bg(elapsedRealtimeMs, timeline, i, eventPeriodId, eventPositionMs, this.player.V(), this.player.P(), currentPeriodId, this.player.g0(), this.player.h());
    }

    /**
     * Unlike generateMediaPeriodEventTime, this keeps the given window index. A key unknown to the
     * tracker yields c09.a with that index and key, not the player's window.
     */
    public final bg generateEventTimeForWindow(int i, uf5 resourceKey) {
        this.player.getClass();
        if (resourceKey != null) {
            if ((c09) ((wt3) this.mediaPeriodQueueTracker.c).get(resourceKey) != null) {
                return generateMediaPeriodEventTime(resourceKey);
            }
            return generateEventTime(c09.a, i, resourceKey);
        }
        c09 currentTimeline = this.player.V();
        // Same range guard: out-of-range indices are paired with c09.a.
        if (i >= currentTimeline.o()) {
            currentTimeline = c09.a;
        }
        return generateEventTime(currentTimeline, i, null);
    }

    @Override
    public final void onAudioAttributesChanged(u60 audioAttributes) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 20, new sp1(7));
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 21, new sz1(17));
    }

    @Override
    public final void onAvailableCommandsChanged(co6 commands) {
        notifyListeners(generateCurrentEventTime(), 13, new sz1(28));
    }

    @Override
    public final void onCues(List list) {
        notifyListeners(generateCurrentEventTime(), 27, new sp1(18));
    }

    @Override
    public final void onCues(pp1 cueGroup) {
        notifyListeners(generateCurrentEventTime(), 27, new sp1(22));
    }

    @Override
    public final void onDeviceInfoChanged(y72 deviceInfo) {
        notifyListeners(generateCurrentEventTime(), 29, new sp1(21));
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        notifyListeners(generateCurrentEventTime(), 30, new sp1(15));
    }

    /**
     * No event is sent for this callback.
     */
    @Override
    public final void onEvents(go6 eventPlayer, do6 events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        notifyListeners(generateCurrentEventTime(), 3, new sz1(18));
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        notifyListeners(generateCurrentEventTime(), 7, new sp1(9));
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        notifyListeners(generateCurrentEventTime(), 18, new sz1(3));
    }

    @Override
    public final void onMediaItemTransition(wa5 mediaItem, int i) {
        notifyListeners(generateCurrentEventTime(), 1, new vz1(0));
    }

    @Override
    public final void onMediaMetadataChanged(jc5 mediaMetadata) {
        notifyListeners(generateCurrentEventTime(), 14, new sz1(0));
    }

    @Override
    public final void onMetadata(ij5 metadata) {
        notifyListeners(generateCurrentEventTime(), 28, new sp1(8));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        notifyListeners(generateCurrentEventTime(), 5, new sp1(16));
    }

    @Override
    public final void onPlaybackParametersChanged(pn6 playbackParameters) {
        notifyListeners(generateCurrentEventTime(), 12, new sp1(2));
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        notifyListeners(generateCurrentEventTime(), 4, new sp1(20));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        notifyListeners(generateCurrentEventTime(), 6, new sp1(11));
    }

    /**
     * A qr2 error with a non-null p0 is attributed to that period. Any other error is stamped with
     * the current event time.
     */
    @Override
    public final void onPlayerError(jn6 error) {
        uf5 resourceKey;
        bg bgVarGenerateCurrentEventTime;
        if ((error instanceof qr2) && (resourceKey = ((qr2) error).p0) != null) {
            bgVarGenerateCurrentEventTime = generateMediaPeriodEventTime(resourceKey);
        } else {
            bgVarGenerateCurrentEventTime = generateCurrentEventTime();
        }
        notifyListeners(bgVarGenerateCurrentEventTime, 10, new qz1(bgVarGenerateCurrentEventTime, error));
    }

    /**
     * Shares event code 10 with onPlayerError, so whichever runs last owns eventTimes entry 10.
     */
    @Override
    public final void onPlayerErrorChanged(jn6 error) {
        uf5 resourceKey;
        bg bgVarGenerateCurrentEventTime;
        if ((error instanceof qr2) && (resourceKey = ((qr2) error).p0) != null) {
            bgVarGenerateCurrentEventTime = generateMediaPeriodEventTime(resourceKey);
        } else {
            bgVarGenerateCurrentEventTime = generateCurrentEventTime();
        }
        notifyListeners(bgVarGenerateCurrentEventTime, 10, new sp1(14));
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // Code -1 is also stored in eventTimes, under key -1.
        notifyListeners(generateCurrentEventTime(), -1, new sp1(6));
    }

    @Override
    public final void onPlaylistMetadataChanged(jc5 playlistMetadata) {
        notifyListeners(generateCurrentEventTime(), 15, new sp1(23));
    }

    @Override
    public final void onPositionDiscontinuity(fo6 oldPosition, fo6 newPosition, int i) {
        // Reason 1 clears seekPending.
        if (i == 1) {
            this.seekPending = false;
        }
        go6 currentPlayer = this.player;
        currentPlayer.getClass();
        oa2 tracker = this.mediaPeriodQueueTracker;
        // Recomputed before the event time is generated, so listeners see the period after the
        // discontinuity, not the one before.
        tracker.d = oa2.i(currentPlayer, (ut3) tracker.b, (uf5) tracker.e, (zz8) tracker.a);
        bg bgVarGenerateCurrentEventTime = generateCurrentEventTime();
        notifyListeners(bgVarGenerateCurrentEventTime, 11, new rz1(bgVarGenerateCurrentEventTime, i, oldPosition, newPosition));
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        notifyListeners(generateCurrentEventTime(), 8, new sp1(25));
    }

    @Override
    public final void onSeekBackIncrementChanged(long j) {
        notifyListeners(generateCurrentEventTime(), 16, new sz1(1));
    }

    @Override
    public final void onSeekForwardIncrementChanged(long j) {
        notifyListeners(generateCurrentEventTime(), 17, new sz1(6));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        notifyListeners(generateCurrentEventTime(), 9, new sp1(28));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 23, new sp1(3));
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 24, new sp1(29));
    }

    @Override
    public final void onTimelineChanged(c09 timeline, int i) {
        go6 currentPlayer = this.player;
        currentPlayer.getClass();
        oa2 tracker = this.mediaPeriodQueueTracker;
        // d and the timeline passed to z must be updated before stamping. Otherwise the event
        // would carry the previous timeline's period.
        tracker.d = oa2.i(currentPlayer, (ut3) tracker.b, (uf5) tracker.e, (zz8) tracker.a);
        tracker.z(currentPlayer.V());
        notifyListeners(generateCurrentEventTime(), 0, new sz1(29));
    }

    @Override
    public final void onTrackSelectionParametersChanged(r69 parameters) {
        notifyListeners(generateCurrentEventTime(), 19, new sz1(9));
    }

    @Override
    public final void onTracksChanged(b79 tracks) {
        notifyListeners(generateCurrentEventTime(), 2, new sp1(12));
    }

    @Override
    public final void onVideoSizeChanged(ki9 videoSize) {
        bg bgVarGenerateReadingMediaPeriodEventTime = generateReadingMediaPeriodEventTime();
        notifyListeners(bgVarGenerateReadingMediaPeriodEventTime, 25, new tz1(bgVarGenerateReadingMediaPeriodEventTime, videoSize));
    }

    @Override
    public final void onVolumeChanged(float f) {
        notifyListeners(generateReadingMediaPeriodEventTime(), 22, new sp1(4));
    }

    /**
     * Uses the tracker's f entry. Audio, volume, surface and video-size events are stamped from it
     * instead of d.
     */
    public final bg generateReadingMediaPeriodEventTime() {
        return generateMediaPeriodEventTime((uf5) this.mediaPeriodQueueTracker.f);
    }

    /**
     * The event time is stored before dispatch, so it is already in place when any listener runs.
     */
    public final void notifyListeners(bg bgVar, int i, hp4 event) {
        this.eventTimes.put(i, bgVar);
        this.listeners.f(i, event);
    }

    public final void setPlayer(fs2 playerControl, Looper looper) {
        // mi7.q requires that no player is set yet, or that the tracker's b queue is empty.
        mi7.q(this.player == null || ((ut3) this.mediaPeriodQueueTracker.b).isEmpty());
        playerControl.getClass();
        this.player = playerControl;
        // The handler is created from the clock on the given looper.
        this.handler = this.clock.a(looper, null);
        kp4 oldListeners = this.listeners;
        ep8 listenerClock = oldListeners.a;
        // The listener object is rebuilt for the new looper. It carries over the old object's d
        // and i fields and its clock.
        this.listeners = new kp4(oldListeners.d, looper, listenerClock, new pz1(this, playerControl, 0), oldListeners.i);
    }
}
