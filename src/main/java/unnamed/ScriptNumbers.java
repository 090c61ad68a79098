// Number helpers of the Rhino builtins, handed on to Rhino's ScriptRuntime.
package unnamed;

import org.mozilla.javascript.ScriptRuntime;

public final class ScriptNumbers {
    public static final Double nanObject = ScriptRuntime.NaNobj;
    public static final double negativeZero = ScriptRuntime.negativeZero;
    public static final Double negativeZeroObject = ScriptRuntime.negativeZeroObj;
    public static final Integer zeroObject = ScriptRuntime.zeroObj;

    /** Argument i as a number; a missing argument is NaN. */
    public static double argAsNumber(int i, Object[] args) {
        return ScriptRuntime.toNumber(args, i);
    }

    public static double toNumber(Object value) {
        return ScriptRuntime.toNumber(value);
    }

    public static Number wrap(double value) {
        return ScriptRuntime.wrapNumber(value);
    }
}
