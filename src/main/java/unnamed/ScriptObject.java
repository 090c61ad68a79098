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

    // ScriptableObject's statics under the names BuiltinFunction calls them by.

    public static ScriptableObject toScriptObject(Object value) {
        return ensureScriptableObject(value);
    }

    public static Scriptable toWrapper(Object value) {
        return ScriptableObject.ensureScriptable(value);
    }

    /** Checks a descriptor before it is defined (a TypeError for one with both a value and an accessor). */
    public static void registerAccessor(DescriptorInfo descriptor) {
        checkPropertyDefinition(descriptor);
    }

    public static Scriptable realmOf(Scriptable scope) {
        return getTopLevelScope(scope);
    }

    public static org.mozilla.javascript.SymbolScriptable asScriptObject(Object value) {
        return ensureSymbolScriptable(value);
    }
}
