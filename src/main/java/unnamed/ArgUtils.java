// Reflect's target argument: an object, else a TypeError.
package unnamed;

import org.mozilla.javascript.ScriptableObject;

public final class ArgUtils {
    private ArgUtils() {
    }

    public static ScriptableObject firstObject(Object[] args) {
        if (args.length == 0 || args[0] == null || Undefined.isUndefined(args[0])) {
            throw ScriptRuntime.typeErrorById("msg.no.properties", ScriptRuntime.toString(args.length == 0 ? Undefined.instance : args[0]));
        }
        if (ScriptRuntime.isSymbol(args[0])) {
            throw ScriptRuntime.typeErrorById("msg.arg.not.object", ScriptRuntime.typeof(args[0]));
        }
        return ScriptObject.toScriptObject(args[0]);
    }
}
