// Packs a TextUnit from its value and type tag.
package unnamed;

public final class TextUnitBuilder {
    public static long of(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
