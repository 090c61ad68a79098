// Value conversions and errors of the DataView methods, handed on to Rhino's ScriptRuntime.
package unnamed;

import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.ScriptRuntime;

public final class ScriptValues {
    public static final Integer ZERO = ScriptRuntime.zeroObj;

    public static int toIndex(Object value) {
        return ScriptRuntime.toIndex(value);
    }

    public static double toNumber(Object value) {
        return ScriptRuntime.toNumber(value);
    }

    public static int toInt32(Object value) {
        return ScriptRuntime.toInt32(value);
    }

    /** ToUint32, kept in a long. */
    public static long toInt64(Object value) {
        return ScriptRuntime.toUint32(value);
    }

    /** A view that lies outside its buffer: a TypeError. */
    public static EcmaError boundsError(String messageId) {
        return ScriptRuntime.typeErrorById(messageId);
    }

    public static EcmaError rangeError(String messageId) {
        return ScriptRuntime.rangeErrorById(messageId);
    }
}
