// Reads a numeric value as the long bits a PackedValue holds; ListenTogetherMapper's kinds 2 and 3 box ValueScope.defaultValue with it.
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static long convert(Object value) {
        return ((Number) value).longValue();
    }
}
