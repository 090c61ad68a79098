// Builds the number that a half-precision sign, mantissa and exponent stand for (Math.f16round).
package unnamed;

import org.mozilla.javascript.ScriptRuntime;

public final class HalfFloats {
    /** A normal half: (1 + mantissa / 1024) times 2^(exponent - 15). */
    public static Number normal(long mantissa, int sign, int exponent) {
        double value = Math.scalb(1024.0d + mantissa, exponent - 25);
        return ScriptRuntime.wrapNumber(sign != 0 ? -value : value);
    }
}
