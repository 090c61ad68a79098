// Helpers of generated data-class code.
package unnamed;

public final class DataClassUtils {
    /** Folds a packed long (a color) into a running hash: (result + hash of value) * multiplier. */
    public static int hash(long value, int result, int multiplier) {
        return HashCombiner.combine(value, result, multiplier);
    }

    /** A data class's two-part text: prefix, first, separator, second, suffix. */
    public static String concat(Object first, String prefix, String separator, Object second, String suffix) {
        return prefix + first + separator + second + suffix;
    }
}
