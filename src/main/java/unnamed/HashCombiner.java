// Folds a packed color into a running hash: (result + hash) * multiplier.
package unnamed;

public final class HashCombiner {
    public static int combine(long color, int result, int multiplier) {
        return (result + Long.hashCode(color)) * multiplier;
    }
}
