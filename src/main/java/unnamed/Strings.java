// String building helper: the prefix followed by the value.
package unnamed;

public final class Strings {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
