/*
 * Packs two floats, a density and a font scale, into one long, and prints such a long back as
 * readable values. packedDensity holds NaN in both halves.
 */
package unnamed;

public abstract class InlineDensityUtils {
    public static final int zeroDensityFlag;
    public static final long packedDensity;

    static {
        zeroDensityFlag = 0;
        packedDensity = InlineDensityUtils.pack(Float.NaN, Float.NaN);
    }

    // density in the high 32 bits, font scale in the low 32 bits
    public static final long pack(float density, float fontScale) {
        // The low half is masked so that a negative bit pattern cannot sign-extend over the
        // density. pack(1.0f, 1.0f) gives 0x3F8000003F800000.
        return (((long)Float.floatToRawIntBits(density))) << 0x20 | ((long)Float.floatToRawIntBits(fontScale)) & 0xFFFFFFFFL;
    }

    public static final String toDisplayString(long packed) {
        return "InlineDensity(density=" + Float.intBitsToFloat(((int)(packed >> 0x20))) + ", fontScale=" + Float.intBitsToFloat(((int)(packed & 0xFFFFFFFFL))) + ')';
    }
}
