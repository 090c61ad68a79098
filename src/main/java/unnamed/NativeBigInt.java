// A script BigInt object holding its value, and BigInt.asIntN / asUintN.
package unnamed;

import java.math.BigInteger;
import org.mozilla.javascript.ScriptableObject;

public class NativeBigInt extends ScriptableObject {
    public final BigInteger value;

    public NativeBigInt(BigInteger value) {
        this.value = value;
    }

    @Override
    public String getClassName() {
        return "BigInt";
    }

    /** args[1] as a BigInt wrapped to args[0] bits, signed (asIntN) or not (asUintN). */
    public static BigInteger construct(boolean signed, Object[] args) {
        int bits = ScriptRuntime.toIndex(args.length > 0 ? args[0] : Undefined.instance);
        BigInteger value = ScriptRuntime.toBigInt(args.length > 1 ? args[1] : Undefined.instance);
        BigInteger modulus = BigInteger.ONE.shiftLeft(bits);
        BigInteger wrapped = value.mod(modulus);
        if (signed && bits > 0 && wrapped.testBit(bits - 1)) {
            return wrapped.subtract(modulus);
        }
        return wrapped;
    }
}
