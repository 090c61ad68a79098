// Rhino's ScriptRuntime, with the statics the typed array and weak collection builtins call under other names.
package unnamed;

import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.Scriptable;

public class JsRuntime extends ScriptRuntime {
    public static final Class<?> runtimeClass = Scriptable.class;

    /** SameValueZero: like ===, but NaN equals NaN. */
    public static boolean sameValueZero(Object x, Object y) {
        return sameZero(x, y);
    }

    public static boolean strictEquals(Object x, Object y) {
        return shallowEq(x, y);
    }

    /** The typeof name of a value, for error messages. */
    public static String describe(Object value) {
        return typeof(value);
    }

    public static EcmaError typeError(String messageId, String arg) {
        return typeErrorById(messageId, arg);
    }
}
