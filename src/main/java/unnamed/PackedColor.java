package unnamed;

/** Compares colors held as packed longs, as Color's equals does. */
public final class PackedColor {
    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
