// A plain script object (Rhino's NativeObject), with the Object constructor's steps the Object bodies of BuiltinFunction call.
package unnamed;

import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class NativeObject extends org.mozilla.javascript.NativeObject {
    /** The argument of an Object function as an object: converted from ES6 on, else it must be one. */
    public static Scriptable toObject(Context cx, Scriptable scope, Object arg) {
        return ensureScriptable(cx.getLanguageVersion() >= Context.VERSION_ES6 ? ScriptRuntime.toObject(cx, scope, arg) : arg);
    }

    public static boolean isEnumerableIndex(int index, Object obj) {
        try {
            return !(obj instanceof ScriptableObject) || (((ScriptableObject) obj).getAttributes(index) & DONTENUM) == 0;
        } catch (RhinoException e) {
            // Not every object gives the attributes of every property.
            return true;
        }
    }

    public static boolean isEnumerableNamed(Object obj, String name) {
        try {
            return !(obj instanceof ScriptableObject) || (((ScriptableObject) obj).getAttributes(name) & DONTENUM) == 0;
        } catch (RhinoException e) {
            return true;
        }
    }

    /** Gives target the prototype proto, refusing a cycle or a non-extensible target. */
    public static Object setProto(Scriptable proto, Object target) {
        return BuiltinAccess.setPrototypeOf(target, proto);
    }
}
