// The error constructor named by PromiseImpl.toJsError's error type (2 Error, 3 EvalError ... 10 JavaException).
package unnamed;

public final class StringBuilderUtil {
    private static final String[] ERROR_NAMES = {
        "AggregateError", "Error", "EvalError", "RangeError", "ReferenceError", "SyntaxError", "TypeError", "URIError", "InternalError", "JavaException"
    };

    public static PropertyKey keyOf(int errorType) {
        return new PropertyKey(ERROR_NAMES[errorType - 1]);
    }

    /** The three parts joined, as a string template compiles to. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Folds a boolean into a running hash: (result + hash of value) * multiplier. */
    public static int hashBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
