package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

/** One playback session of MediaPeriodCache: a window (by index and sequence), or one ad in it. */
public final class MediaPeriodEntry {
    public final MediaPeriodCache owner;
    public final String key;
    public int windowIndex;
    /** The window sequence number, -1 until known. */
    public long sequence;
    /** The ad's period id; null for content. */
    public MediaSource.MediaPeriodId periodId;
    public boolean created;
    public boolean notified;

    public MediaPeriodEntry(MediaPeriodCache owner, String key, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        this.owner = owner;
        this.key = key;
        this.windowIndex = windowIndex;
        this.sequence = mediaPeriodId == null ? C.INDEX_UNSET : mediaPeriodId.windowSequenceNumber;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            this.periodId = mediaPeriodId;
        }
    }

    /** Takes the event's window sequence once it is known for this window, unless it is older than the current one. */
    public void updateWindowSequence(int eventWindowIndex, MediaSource.MediaPeriodId eventPeriodId) {
        if (sequence == C.INDEX_UNSET && eventWindowIndex == windowIndex && eventPeriodId != null) {
            MediaPeriodEntry current = (MediaPeriodEntry) owner.entries.get(owner.currentKey);
            long min = current != null && current.sequence != C.INDEX_UNSET ? current.sequence : owner.lastPlayedPosition + 1;
            if (eventPeriodId.windowSequenceNumber >= min) {
                sequence = eventPeriodId.windowSequenceNumber;
            }
        }
    }

    /** Whether an event for this window and period belongs to this session. */
    public boolean matchesPeriod(int eventWindowIndex, MediaSource.MediaPeriodId eventPeriodId) {
        if (eventPeriodId == null) {
            return eventWindowIndex == windowIndex;
        }
        if (periodId == null) {
            return !eventPeriodId.isAd() && eventPeriodId.windowSequenceNumber == sequence;
        }
        return eventPeriodId.windowSequenceNumber == periodId.windowSequenceNumber
                && eventPeriodId.adGroupIndex == periodId.adGroupIndex
                && eventPeriodId.adIndexInAdGroup == periodId.adIndexInAdGroup;
    }

    /** Whether the session is over at this event: a later window, or content or an ad past this ad. */
    public boolean matches(AnalyticsListener.EventTime eventTime) {
        MediaSource.MediaPeriodId event = eventTime.mediaPeriodId;
        if (event == null) {
            return windowIndex != eventTime.windowIndex;
        }
        if (sequence == C.INDEX_UNSET) {
            return false;
        }
        if (event.windowSequenceNumber > sequence) {
            return true;
        }
        if (periodId == null) {
            return false;
        }
        int eventPeriodIndex = eventTime.timeline.getIndexOfPeriod(event.periodUid);
        int adPeriodIndex = eventTime.timeline.getIndexOfPeriod(periodId.periodUid);
        if (event.windowSequenceNumber < periodId.windowSequenceNumber || eventPeriodIndex < adPeriodIndex) {
            return false;
        }
        if (eventPeriodIndex > adPeriodIndex) {
            return true;
        }
        if (event.isAd()) {
            return event.adGroupIndex > periodId.adGroupIndex
                    || (event.adGroupIndex == periodId.adGroupIndex && event.adIndexInAdGroup > periodId.adIndexInAdGroup);
        }
        return event.nextAdGroupIndex == C.INDEX_UNSET || event.nextAdGroupIndex > periodId.adGroupIndex;
    }

    /** Moves the session to the new timeline; false when its window or ad period is gone. */
    public boolean isCompatible(Timeline oldTimeline, Timeline newTimeline) {
        windowIndex = resolveWindowIndex(oldTimeline, newTimeline, windowIndex);
        if (windowIndex == C.INDEX_UNSET) {
            return false;
        }
        return periodId == null || newTimeline.getIndexOfPeriod(periodId.periodUid) != C.INDEX_UNSET;
    }

    private int resolveWindowIndex(Timeline oldTimeline, Timeline newTimeline, int index) {
        if (index >= oldTimeline.getWindowCount()) {
            return index < newTimeline.getWindowCount() ? index : C.INDEX_UNSET;
        }
        oldTimeline.getWindow(index, owner.periodQueue);
        for (int period = owner.periodQueue.firstPeriodIndex; period <= owner.periodQueue.lastPeriodIndex; period++) {
            int newPeriod = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(period));
            if (newPeriod != C.INDEX_UNSET) {
                return newTimeline.getPeriod(newPeriod, owner.window).windowIndex;
            }
        }
        return C.INDEX_UNSET;
    }
}
