// The app's handle on media3's PlaybackStats: made with its own (package-private) constructor and merged with its merge.
package unnamed;

import androidx.media3.exoplayer.analytics.PlaybackStats;

import java.lang.reflect.Constructor;

public final class wn6 {
    public static final wn6 I = new wn6(PlaybackStats.EMPTY);
    public final PlaybackStats stats;

    private wn6(PlaybackStats stats) {
        this.stats = stats;
    }

    /** PlaybackStats of these figures, in the order of its constructor. */
    public wn6(Object... figures) {
        try {
            Constructor<?> constructor = PlaybackStats.class.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            this.stats = (PlaybackStats) constructor.newInstance(figures);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static wn6 a(wn6... all) {
        PlaybackStats[] stats = new PlaybackStats[all.length];
        for (int i = 0; i < all.length; i++) stats[i] = all[i].stats;
        return new wn6(PlaybackStats.merge(stats));
    }
}
