// Float helpers of the shape code.
package unnamed;

public final class FloatOps {
    /** The ordinal of a 1-based type value: 1 gives 0, 2 gives 1. */
    public static int ordinalOf(int type) {
        return type - 1;
    }

    /** start plus fraction of the way from second to first. */
    public static float interpolate(float first, float second, float fraction, float start) {
        return start + fraction * (first - second);
    }
}
