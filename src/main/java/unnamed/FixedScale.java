/*
 * A Scale that ignores both sizes and returns the factor 1.0 packed into both 32-bit halves of a
 * long. Any two instances are equal and share one hash.
 */
package unnamed;

public final class FixedScale implements Scale {
    @Override
    public final long computeScaleFactor(long srcSize, long dstSize) {
        // Both halves hold the raw bits of the fixed scale 1.0.
        long packed = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
        return packed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The float comparison is always true, so every FixedScale equals every other, which
        // matches the constant hashCode.
        return (other instanceof FixedScale) && Float.compare(1.0f, 1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
