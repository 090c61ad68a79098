/*
 * Maps between playback time and byte position for data that starts at a and spans e bytes, using
 * an optional table g of positions indexed by whole percent and scaled to 0..256. Without the
 * table, every seek goes to offset b and every time lookup gives 0. With it, both directions
 * interpolate linearly between neighbouring entries, and the entry after index 99 is taken as 256.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class jv9 implements ks7 {
    public final long a;
    public final int b;
    public final long c;
    public final int d;
    public final long e;
    public final long[] g;
    public final long f;

    public jv9(long a, int b, long c, int d, long e, long[] g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        f = e != -1L ? a + e : -1L;
    }

    @Override
    public final long getDataEndPosition() {
        return f;
    }

    @Override
    public final boolean isSeekable() {
        return g != null;
    }

    @Override
    public final long getTimeUs(long position) {
        long offset = position - a;
        // Positions at or before offset b from a map to time 0.
        if (isSeekable() && offset > b) {
            long[] g = this.g;
            Assertions.checkStateNotNull(g);
            // the table holds positions scaled to 0..256 for each percent of the duration
            double scaledPosition = offset * 256.0 / this.e;
            int index = Util.binarySearchFloor(g, (long) scaledPosition, true, true);
            long c = this.c;
            // Example: with c = 10,000,000, e = 1,000,000 and an offset of 250,000, scaledPosition
            // is 64.0. If g[25] = 64 and g[26] = 70, then lowerTime is 2,500,000, upperTime is
            // 2,600,000 and the result is 2,500,000.
            long lowerTime = index * c / 100L;
            long lowerPosition = g[index];
            int next = index + 1;
            long upperTime = c * next / 100L;
            long upperPosition;
            if (index == 99) {
                upperPosition = 256L;
            } else {
                upperPosition = g[next];
            }
            return Math.round((lowerPosition == upperPosition ? 0.0 : (scaledPosition - lowerPosition) / (upperPosition - lowerPosition)) * (upperTime - lowerTime)) + lowerTime;
        }
        return 0L;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        boolean seekable = isSeekable();
        int b = this.b;
        long a = this.a;
        if (!seekable) {
            SeekPoint point;
            return new SeekMap.SeekPoints(point = new SeekPoint(0L, a + b), point);
        }
        long clampedTime = Util.constrainValue(timeUs, 0L, c);
        double percent = clampedTime * 100.0 / c;
        double scaledPosition = 0.0;
        // At or below 0 percent the position stays 0, and at or above 100 it is 256. For example,
        // 25.5 percent with g[25] = 64 and g[26] = 70 gives 64 + 6 * 0.5 = 67.0.
        if (!(percent <= 0.0)) {
            if (percent >= 100.0) {
                scaledPosition = 256.0;
            } else {
                int index = (int) percent;
                long[] g = this.g;
                Assertions.checkStateNotNull(g);
                double lower = g[index];
                scaledPosition = ((index == 99 ? 256.0 : g[index + 1]) - lower) * (percent - index) + lower;
            }
        }
        double fraction = scaledPosition / 256.0;
        long e = this.e;
        // The offset is clamped to b..e-1, so even time 0 seeks at or after b and never past the
        // last byte.
        long clampedOffset = Util.constrainValue(Math.round(fraction * e), b, e - 1L);
        SeekPoint point;
        return new SeekMap.SeekPoints(point = new SeekPoint(clampedTime, a + clampedOffset), point);
    }

    @Override
    public final int getAverageBitrate() {
        return d;
    }

    @Override
    public final long getDurationUs() {
        return c;
    }
}
