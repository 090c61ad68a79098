// Reads a packed TextUnit: its type tag in bits 32-39, its value's float bits below.
package unnamed;

public final class TextUnitOps {
    public static long typeOf(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    public static float valueOf(long textUnit) {
        return Float.intBitsToFloat((int) (textUnit & 0xFFFFFFFFL));
    }
}
