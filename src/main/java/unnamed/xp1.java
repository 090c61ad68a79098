// kotlin.ranges' coerceIn for floats, under the shrunk name MultiActionLambda2's kind 26 bounds a fraction by.
package unnamed;

public final class xp1 {
    private xp1() {
    }

    public static float x(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
