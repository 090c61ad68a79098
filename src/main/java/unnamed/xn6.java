// One playback session's running figures (media3's PlaybackStatsTracker, whose fields PlaybackTracker reads and sets): time per state, formats, counts.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.analytics.PlaybackStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class xn6 {
    public final long[] a = new long[16];
    public final List<PlaybackStats.EventTimeAndPlaybackState> b = new ArrayList<>();
    public final List<long[]> c = new ArrayList<>();
    public final List<PlaybackStats.EventTimeAndFormat> d = new ArrayList<>();
    public final List<PlaybackStats.EventTimeAndFormat> e = new ArrayList<>();
    public final List<PlaybackStats.EventTimeAndException> f = new ArrayList<>();
    public final List<PlaybackStats.EventTimeAndException> g = new ArrayList<>();
    public final boolean h;
    public long i = -9223372036854775807L;
    public boolean j, k, l;
    public int m, n, o, p;
    public long q = -9223372036854775807L;
    public int r = -1;
    public long s = -1, t = -1;
    public long u, v, w, x, y, z, A, B, C, D;
    public int E, F, G;
    public long H;
    public boolean I, J, K, L, M;
    public long N = -9223372036854775807L;
    public Format O, P;
    public long Q, R;
    public float S = 1f;

    public xn6(EventTime eventTime) {
        this.h = eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd();
        this.H = eventTime.realtimeMs;
    }

    /** Books the audio format's playing time up to nowMs. */
    public void b(long nowMs) {
        if (G == PlaybackStats.PLAYBACK_STATE_PLAYING && P != null && P.bitrate != -1) {
            long mediaDurationMs = (long) ((nowMs - R) * S);
            y += mediaDurationMs;
            z += mediaDurationMs * P.bitrate;
        }
        R = nowMs;
    }

    /** Books the video format's playing time up to nowMs. */
    public void c(long nowMs) {
        if (G == PlaybackStats.PLAYBACK_STATE_PLAYING && O != null) {
            long mediaDurationMs = (long) ((nowMs - Q) * S);
            if (O.height != -1) {
                u += mediaDurationMs;
                v += mediaDurationMs * O.height;
            }
            if (O.bitrate != -1) {
                w += mediaDurationMs;
                x += mediaDurationMs * O.bitrate;
            }
        }
        Q = nowMs;
    }

    /** A new audio format from eventTime on. */
    public void d(EventTime eventTime, Format format) {
        if (Objects.equals(P, format)) return;
        b(eventTime.realtimeMs);
        if (format != null && t == -1 && format.bitrate != -1) t = format.bitrate;
        P = format;
    }

    /** A new video format from eventTime on. */
    public void e(EventTime eventTime, Format format) {
        if (Objects.equals(O, format)) return;
        c(eventTime.realtimeMs);
        if (format != null) {
            if (r == -1 && format.height != -1) r = format.height;
            if (s == -1 && format.bitrate != -1) s = format.bitrate;
        }
        O = format;
    }

    /** Ends the current state at eventTime, adding its time, and counts what entering newState means. */
    public void f(int newState, EventTime eventTime) {
        long now = eventTime.realtimeMs;
        a[G] += now - H;
        if (i == -9223372036854775807L) i = now;
        l |= isJoining(G) && !isJoining(newState) && newState != PlaybackStats.PLAYBACK_STATE_PLAYING
                && newState != PlaybackStats.PLAYBACK_STATE_PAUSED && newState != PlaybackStats.PLAYBACK_STATE_ENDED;
        j |= newState == PlaybackStats.PLAYBACK_STATE_PLAYING || newState == PlaybackStats.PLAYBACK_STATE_PAUSED
                || newState == PlaybackStats.PLAYBACK_STATE_SUPPRESSED;
        k |= newState == PlaybackStats.PLAYBACK_STATE_ENDED;
        if (!isPaused(G) && isPaused(newState)) m++;
        if (newState == PlaybackStats.PLAYBACK_STATE_SEEKING) o++;
        if (!isRebuffering(G) && isRebuffering(newState)) {
            p++;
            N = now;
        }
        if (isRebuffering(G) && G != PlaybackStats.PLAYBACK_STATE_SEEKING && newState == PlaybackStats.PLAYBACK_STATE_SEEKING) n++;
        if (isRebuffering(G)) q = Math.max(q, now - N);
        G = newState;
        H = now;
    }

    private static boolean isJoining(int state) {
        return state == PlaybackStats.PLAYBACK_STATE_JOINING_FOREGROUND || state == PlaybackStats.PLAYBACK_STATE_JOINING_BACKGROUND
                || state == PlaybackStats.PLAYBACK_STATE_INTERRUPTED_BY_AD;
    }

    private static boolean isPaused(int state) {
        return state == PlaybackStats.PLAYBACK_STATE_PAUSED || state == PlaybackStats.PLAYBACK_STATE_PAUSED_BUFFERING;
    }

    private static boolean isRebuffering(int state) {
        return state == PlaybackStats.PLAYBACK_STATE_BUFFERING || state == PlaybackStats.PLAYBACK_STATE_PAUSED_BUFFERING
                || state == PlaybackStats.PLAYBACK_STATE_SUPPRESSED_BUFFERING;
    }
}
