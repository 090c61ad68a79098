/*
 * Tracks playback sessions per media period. Each MediaPeriodEntry in entries is stored under a
 * generated key and matched against the window index and MediaPeriodId of analytics event times.
 * The event handlers drop stale entries and report creation, playback start and release to the
 * listener. They keep currentKey on the session being played, and lastPlayedPosition records the
 * last finished window sequence number so earlier events can be ignored. The listener must be set
 * before any handler that calls requireNonNull on it runs.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

public final class MediaPeriodCache {
    /**
     * Supplies the key for each new entry.
     */
    public static final KeyGenerator keyGenerator = new KeyGenerator(1);
    public static final Random random = new Random();
    public MediaPeriodListener listener;
    /**
     * Key of the entry for the session being played, or null when there is none. It is set by
     * updateCurrentPeriod and maybeNotifyPlayback and cleared by updateLastPeriod.
     */
    public String currentKey;
    /**
     * Timeline seen by the previous onTimelineChanged call; it serves as the old side when
     * checking which entries carry over.
     */
    public Timeline currentTimeline = Timeline.EMPTY;
    public final Timeline.Window periodQueue = new Timeline.Window();
    /**
     * Window sequence number of the last ended session, or -1 until one with a known number ends.
     * maybeNotifyPlayback ignores sequence numbers below this value plus 1.
     */
    public long lastPlayedPosition = -1;
    /**
     * Scratch period filled by each getPeriodByUid call below.
     */
    public final Timeline.Period window = new Timeline.Period();
    /**
     * Live entries by key.
     */
    public final HashMap entries = new HashMap();

    /**
     * Under the lock, refreshes the named entry's window sequence from the event and reports
     * whether the entry matches the event's window and period. An unknown key gives false.
     */
    public final boolean reusePeriod(AnalyticsListener.EventTime mediaPeriodInfo, String str) {
        synchronized (this) {
            MediaPeriodEntry mediaPeriodEntry = (MediaPeriodEntry) this.entries.get(str);
            if (mediaPeriodEntry != null) {
                mediaPeriodEntry.updateWindowSequence(mediaPeriodInfo.windowIndex, mediaPeriodInfo.mediaPeriodId);
                return mediaPeriodEntry.matchesPeriod(mediaPeriodInfo.windowIndex, mediaPeriodInfo.mediaPeriodId);
            }
            return false;
        }
    }

    /**
     * Ends the current session. A known sequence number becomes lastPlayedPosition, while -1
     * leaves it unchanged, and currentKey is cleared in both cases.
     */
    public final void updateLastPeriod(MediaPeriodEntry mediaPeriodEntry) {
        long j = mediaPeriodEntry.sequence;
        if (j != -1) {
            this.lastPlayedPosition = j;
        }
        this.currentKey = null;
    }

    /**
     * Ends the current session first, then removes every entry. The listener hears of a release
     * only for entries already reported as created, always with false as the last argument.
     */
    public final synchronized void releaseAllExcept(AnalyticsListener.EventTime mediaPeriodInfo) {
        String str = this.currentKey;
        if (str != null) {
            Object obj = this.entries.get(str);
            updateLastPeriod((MediaPeriodEntry) obj);
        }
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            MediaPeriodEntry mediaPeriodEntry = (MediaPeriodEntry) it.next();
            // Removing through the iterator lets the loop empty the map while walking it.
            it.remove();
            if (mediaPeriodEntry.created) {
                MediaPeriodListener mediaPeriodListener = this.listener;
                if (mediaPeriodListener != null) {
                    mediaPeriodListener.onPeriodReleased(mediaPeriodInfo, mediaPeriodEntry.key, false);
                }
            }
        }
    }

    /**
     * Refreshes each entry's sequence, then picks among entries matching the window and period. A
     * match with unknown sequence (-1) replaces any earlier pick and lowers the bar to -1, so it
     * beats every known number, and the last such entry wins. Otherwise the smallest known
     * sequence wins: matches numbered 5, 3, 7 give 3, and adding a -1 match anywhere makes that
     * entry the result.
     */
    public final MediaPeriodEntry findOrCreateEntry(int i, MediaSource.MediaPeriodId resourceKey) {
        MediaPeriodEntry mediaPeriodEntry = null;
        long j = Long.MAX_VALUE;
        for (MediaPeriodEntry mediaPeriodEntry2 : (Collection<MediaPeriodEntry>) this.entries.values()) {
            mediaPeriodEntry2.updateWindowSequence(i, resourceKey);
            if (mediaPeriodEntry2.matchesPeriod(i, resourceKey)) {
                long j2 = mediaPeriodEntry2.sequence;
                if (j2 != -1 && j2 >= j) {
                    if (j2 == j) {
                        MediaSource.MediaPeriodId resourceKey2 = mediaPeriodEntry.periodId;
                        if (resourceKey2 != null && mediaPeriodEntry2.periodId != null) {
                            mediaPeriodEntry = mediaPeriodEntry2;
                        }
                    }
                    continue;
                }
                mediaPeriodEntry = mediaPeriodEntry2;
                j = j2;
            }
        }
        // With no match, a new entry is stored under a freshly generated key, so later lookups for
        // the same window and period find it.
        if (mediaPeriodEntry == null) {
            String str = (String) keyGenerator.get();
            mediaPeriodEntry = new MediaPeriodEntry(this, str, i, resourceKey);
            this.entries.put(str, mediaPeriodEntry);
        }
        return mediaPeriodEntry;
    }

    /**
     * Maps the period uid to its window through the timeline, then returns the key of the matching
     * or newly created entry.
     */
    public final synchronized String resolveKeyFor(Timeline timeline, MediaSource.MediaPeriodId resourceKey) {
        return findOrCreateEntry(timeline.getPeriodByUid(resourceKey.periodUid, this.window).windowIndex, resourceKey).key;
    }

    /**
     * Moves currentKey to the entry for the event's period and reports it through
     * maybeNotifyPlayback. An empty timeline only ends the current session.
     */
    public final void updateCurrentPeriod(AnalyticsListener.EventTime mediaPeriodInfo) {
        Timeline timeline = mediaPeriodInfo.timeline;
        int i = mediaPeriodInfo.windowIndex;
        MediaSource.MediaPeriodId resourceKey = mediaPeriodInfo.mediaPeriodId;
        if (timeline.isEmpty()) {
            String str = this.currentKey;
            if (str != null) {
                Object obj = this.entries.get(str);
                updateLastPeriod((MediaPeriodEntry) obj);
                return;
            }
            return;
        }
        // The previous current entry is taken before currentKey moves, because the ad check below
        // compares against it.
        MediaPeriodEntry mediaPeriodEntry = (MediaPeriodEntry) this.entries.get(this.currentKey);
        MediaPeriodEntry findOrCreateEntry = findOrCreateEntry(i, resourceKey);
        this.currentKey = findOrCreateEntry.key;
        maybeNotifyPlayback(mediaPeriodInfo);
        if (resourceKey == null) {
            return;
        }
        long j = resourceKey.windowSequenceNumber;
        // An ad that differs from the previous current entry in window sequence, ad group or ad
        // index sends the key of its content entry to onFocusChanged. The same ad repeated sends
        // nothing.
        if (resourceKey.isAd()) {
            if (mediaPeriodEntry != null && mediaPeriodEntry.sequence == j) {
                MediaSource.MediaPeriodId resourceKey2 = mediaPeriodEntry.periodId;
                if (resourceKey2 != null && resourceKey2.adGroupIndex == resourceKey.adGroupIndex && resourceKey2.adIndexInAdGroup == resourceKey.adIndexInAdGroup) {
                    return;
                }
            }
            // An id built only from the period uid and window sequence number, with no ad indices,
            // selects the entry of the content that the ad belongs to.
            MediaPeriodEntry findOrCreateEntry2 = findOrCreateEntry(i, new MediaSource.MediaPeriodId(resourceKey.periodUid, j));
            MediaPeriodListener mediaPeriodListener = this.listener;
            mediaPeriodListener.onFocusChanged(findOrCreateEntry2.key);
        }
    }

    /**
     * Reports creation and playback start for the event's session. An event whose window sequence
     * number is below the current entry's number is ignored as belonging to an earlier session.
     * When the current entry has no number, lastPlayedPosition + 1 is the limit: with
     * lastPlayedPosition 4, sequence 4 is skipped and 5 goes on.
     */
    public final synchronized void maybeNotifyPlayback(AnalyticsListener.EventTime mediaPeriodInfo) {
        MediaPeriodListener mediaPeriodListener = this.listener;
        Objects.requireNonNull(mediaPeriodListener);
        if (mediaPeriodInfo.timeline.isEmpty()) {
            return;
        }
        MediaSource.MediaPeriodId resourceKey = mediaPeriodInfo.mediaPeriodId;
        if (resourceKey != null) {
            long j = resourceKey.windowSequenceNumber;
            MediaPeriodEntry mediaPeriodEntry = (MediaPeriodEntry) this.entries.get(this.currentKey);
            long j2 = mediaPeriodEntry == null ? -1L : mediaPeriodEntry.sequence;
            if (j2 == -1) {
                j2 = this.lastPlayedPosition + 1;
            }
            if (j >= j2) {
                MediaPeriodEntry mediaPeriodEntry2 = (MediaPeriodEntry) this.entries.get(this.currentKey);
                // A current entry with no sequence number in a different window keeps focus, so
                // this event is dropped.
                if (mediaPeriodEntry2 != null && mediaPeriodEntry2.sequence == -1 && mediaPeriodEntry2.windowIndex != mediaPeriodInfo.windowIndex) {
                    return;
                }
            } else {
                return;
            }
        }
        // Events without a period id skip the ordering checks above and go straight to lookup.
        MediaPeriodEntry findOrCreateEntry = findOrCreateEntry(mediaPeriodInfo.windowIndex, resourceKey);
        if (this.currentKey == null) {
            this.currentKey = findOrCreateEntry.key;
        }
        // An ad also gets an entry for its content period, built from the period uid, window
        // sequence number and ad group index. That entry's creation is reported once, with a
        // position equal to the ad group's time plus the period's position in its window, in
        // milliseconds and clamped at 0.
        if (resourceKey != null && resourceKey.isAd()) {
            MediaSource.MediaPeriodId resourceKey2 = new MediaSource.MediaPeriodId(resourceKey.periodUid, resourceKey.windowSequenceNumber, resourceKey.adGroupIndex);
            MediaPeriodEntry findOrCreateEntry2 = findOrCreateEntry(mediaPeriodInfo.windowIndex, resourceKey2);
            if (!findOrCreateEntry2.created) {
                findOrCreateEntry2.created = true;
                // Fills window so that its ad group time and position in window can be read on the
                // next line.
                mediaPeriodInfo.timeline.getPeriodByUid(resourceKey.periodUid, this.window);
                AnalyticsListener.EventTime mediaPeriodInfo2 = new AnalyticsListener.EventTime(mediaPeriodInfo.realtimeMs, mediaPeriodInfo.timeline, mediaPeriodInfo.windowIndex, resourceKey2, Math.max(0L, Util.usToMs(this.window.getAdGroupTimeUs(resourceKey.adGroupIndex)) + Util.usToMs(this.window.positionInWindowUs)), mediaPeriodInfo.currentTimeline, mediaPeriodInfo.currentWindowIndex, mediaPeriodInfo.currentMediaPeriodId, mediaPeriodInfo.currentPlaybackPositionMs, mediaPeriodInfo.totalBufferedDurationMs);
                MediaPeriodListener mediaPeriodListener2 = this.listener;
                mediaPeriodListener2.onPeriodCreated(mediaPeriodInfo2, findOrCreateEntry2.key);
            }
        }
        // The created and notified flags make each report fire at most once per entry.
        if (!findOrCreateEntry.created) {
            findOrCreateEntry.created = true;
            mediaPeriodListener.onPeriodCreated(mediaPeriodInfo, findOrCreateEntry.key);
        }
        // Playback start is reported only for the entry that is the current session.
        if (findOrCreateEntry.key.equals(this.currentKey) && !findOrCreateEntry.notified) {
            findOrCreateEntry.notified = true;
            mediaPeriodListener.onPlaybackStarted(mediaPeriodInfo, findOrCreateEntry.key);
        }
    }

    /**
     * Removes every entry matching the event, and those already reported as created are released.
     * The last onPeriodReleased argument is true only when i is 0 and the entry was the current
     * session with playback already reported. Afterwards the event picks the new current period.
     */
    public final synchronized void onMediaPeriodRemoved(int i, AnalyticsListener.EventTime mediaPeriodInfo) {
        MediaPeriodListener mediaPeriodListener = this.listener;
        Objects.requireNonNull(mediaPeriodListener);
        boolean z = i == 0;
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            MediaPeriodEntry mediaPeriodEntry = (MediaPeriodEntry) it.next();
            if (mediaPeriodEntry.matches(mediaPeriodInfo)) {
                it.remove();
                if (mediaPeriodEntry.created) {
                    boolean areEqual = mediaPeriodEntry.key.equals(this.currentKey);
                    boolean z2 = z && areEqual && mediaPeriodEntry.notified;
                    // Ending the current session here records its sequence in lastPlayedPosition
                    // and clears currentKey before the release is reported.
                    if (areEqual) {
                        updateLastPeriod(mediaPeriodEntry);
                    }
                    mediaPeriodListener.onPeriodReleased(mediaPeriodInfo, mediaPeriodEntry.key, z2);
                }
            }
        }
        updateCurrentPeriod(mediaPeriodInfo);
    }

    /**
     * Installs the new timeline and removes entries that do not carry over from the old timeline
     * to the new one, as well as entries that match the event. Created ones are released with
     * false, and the current one first ends its session. The event then picks the current period.
     */
    public final synchronized void onTimelineChanged(AnalyticsListener.EventTime mediaPeriodInfo) {
        MediaPeriodListener mediaPeriodListener = this.listener;
        Objects.requireNonNull(mediaPeriodListener);
        // The old timeline is read before the field is overwritten, since compatibility is judged
        // between the old and new timelines.
        Timeline timeline = this.currentTimeline;
        Timeline timeline2 = mediaPeriodInfo.timeline;
        this.currentTimeline = timeline2;
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            MediaPeriodEntry mediaPeriodEntry = (MediaPeriodEntry) it.next();
            if (mediaPeriodEntry.isCompatible(timeline, timeline2) && !mediaPeriodEntry.matches(mediaPeriodInfo)) {
                continue;
            } else {
                it.remove();
                if (mediaPeriodEntry.created) {
                    if (mediaPeriodEntry.key.equals(this.currentKey)) {
                        updateLastPeriod(mediaPeriodEntry);
                    }
                    mediaPeriodListener.onPeriodReleased(mediaPeriodInfo, mediaPeriodEntry.key, false);
                }
            }
        }
        updateCurrentPeriod(mediaPeriodInfo);
    }
}
