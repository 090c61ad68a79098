// Compares colors held as packed longs, as Color's equals does.
package unnamed;

public final class PackedColor {
    // A boxed color (as Compose boxes Color), equal to another holding the same packed value.
    public final long value;
    // Color.Unspecified, packed.
    public static final long UNSPECIFIED = 16L;
    // Color.Unspecified, under the name the colour rect (UiStateAction kind 0) reads it by.
    public static final long Unspecified = UNSPECIFIED;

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

    /** Color.copy on a packed color; mask 14 keeps red, green and blue, so only the alpha changes. */
    public static long copy(long color, float alpha, float red, float green, float blue, int mask) {
        return ColorOps.copy(color, alpha, red, green, blue, mask);
    }

    /** The packed color as Compose's boxed Color. */
    public static Object box(long color) {
        return ColorOps.box(color);
    }

    public static boolean equalsColor(long first, long second) {
        return first == second;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
