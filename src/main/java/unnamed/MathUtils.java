// Kotlin's range helpers (coerceIn, coerceAtLeast, downTo), under the names the lyric line's code uses.
package unnamed;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceAtLeast(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static long coerceAtLeastLong(long value, long min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static Iterable<Integer> downTo(int from, int to) {
        return RangesKt.downTo(from, to);
    }
}
