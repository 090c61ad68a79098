// Adds one hex digit to a value being decoded; a char that is no hex digit gives -1.
package unnamed;

public final class Errors {
    public static int accumulateHex(char c, int value) {
        int digit = Character.digit(c, 16);
        return digit < 0 || value < 0 ? -1 : (value << 4) | digit;
    }
}
