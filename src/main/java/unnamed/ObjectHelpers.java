// The data classes' hashCode and toString steps.
package unnamed;

public final class ObjectHelpers {
    /** Folds a float into a running hash: (result + hash) * multiplier. */
    public static int hashFloat(float value, int result, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    public static StringBuilder builderOf(String first, float firstValue, String second, float secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }
}
