// Helpers of generated data-class code, and the route opener the shrinker merged beside them.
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

    /** Folds an int into a running hash: (result + hash of value) * multiplier. */
    public static int hashInt(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    /** Folds a long into a running hash: (result + hash of value) * multiplier. */
    public static int hashLong(long value, int result, int multiplier) {
        return (result + Long.hashCode(value)) * multiplier;
    }

    /** A data class's text begun with its first two int fields: prefix, first, separator, second, next separator. */
    public static StringBuilder startToString(int first, String prefix, String separator, int second, String nextSeparator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(nextSeparator);
        return builder;
    }

    /** Opens the route made of a prefix and an id (RouteNavigator). */
    public static void navigateTo(String prefix, String id, PlaylistActions actions) {
        RouteNavigator.navigate(prefix, id, actions);
    }
}
