package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Hears MediaPeriodCache's playback sessions: created, started, made current, released. */
public interface MediaPeriodListener {
    void onPeriodCreated(AnalyticsListener.EventTime eventTime, String key);

    void onPlaybackStarted(AnalyticsListener.EventTime eventTime, String key);

    void onFocusChanged(String key);

    void onPeriodReleased(AnalyticsListener.EventTime eventTime, String key, boolean automaticTransition);
}
