// Small text helpers of the HTTP pieces.
package unnamed;

public final class CodeHelpers {
    /** The message prefix followed by the value, as in "byteCount < 0: -1". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    private CodeHelpers() {
    }
}
