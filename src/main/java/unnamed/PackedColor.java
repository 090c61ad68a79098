// Compares colors held as packed longs, as Color's equals does.
package unnamed;

public final class PackedColor {
    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
