// Rhino's ScriptableObject for the builtins' own objects, named by getTypeName, with the checks they use.
package unnamed;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public abstract class ScriptableBase extends ScriptableObject {
    public abstract String getTypeName();

    @Override
    public String getClassName() {
        return getTypeName();
    }

    /** value as an object, or a TypeError. */
    public static Scriptable toScriptable(Object value) {
        if (!(value instanceof Scriptable)) {
            throw ScriptRuntime.typeErrorById("msg.arg.not.object", ScriptRuntime.typeof(value));
        }
        return (Scriptable) value;
    }

    public static ScriptableObject toScriptableObject(Object value) {
        return ensureScriptableObject(value);
    }

    public static Object getPropertyValue(Scriptable obj, String name) {
        return getProperty(obj, name);
    }

    /** A TypeError unless value is of the given class. */
    public static void ensureType(Object value, Class<?> type) {
        if (!type.isInstance(value)) {
            throw ScriptRuntime.typeErrorById("msg.incompat.call", type.getSimpleName());
        }
    }
}
