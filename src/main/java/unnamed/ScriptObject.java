// Rhino's ScriptableObject for the promise and error objects, with the lookups and checks the builtins use.
package unnamed;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public abstract class ScriptObject extends ScriptableObject {
    /** The top-level scope, which holds the error constructors. */
    public static Scriptable getPrototype(Scriptable scope) {
        return getTopLevelScope(scope);
    }

    /** value as an object, or a TypeError. */
    public static Scriptable ensureObject(Object value) {
        return ScriptableBase.toScriptable(value);
    }

    /** value as an instance of type, or a TypeError naming functionName. */
    public static <T> T ensureType(Object value, Class<T> type, String functionName) {
        return ScriptableObject.ensureType(value, type, functionName);
    }

    /** value as an object, or a TypeError. */
    public static Scriptable ensureScriptable(Object value) {
        return ScriptableObject.ensureScriptable(value);
    }
}
