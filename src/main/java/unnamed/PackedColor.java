// Compares colors held as packed longs, as Color's equals does.
package unnamed;

public final class PackedColor {
    // A boxed color (as Compose boxes Color), equal to another holding the same packed value.
    public final long value;
    // Color.Unspecified, packed.
    public static final long UNSPECIFIED = 16L;

    public PackedColor(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedColor && ((PackedColor) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Color(" + Long.toHexString(value) + ")";
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
