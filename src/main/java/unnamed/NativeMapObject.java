/*
 * Backs a script object whose class name is "Map". Its helpers read the first argument, fill a map
 * from an iterable source through the prototype's set function, and check that a receiver is an
 * initialized instance.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Hashtable;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class NativeMapObject extends ScriptableObject {
    public static final int DEFAULT_FLAGS;
    public final Hashtable pending = new Hashtable();
    public boolean initialized = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    public static Object firstArgOrUndefined(Object[] args) {
        // An empty args array gives undefined.
        return args.length > 0 ? args[0] : Undefined.X;
    }

    public static void setProperty(Context context, Scriptable scope, ScriptableObject map, Object source) {
        // A null or undefined source, or one whose iterator is undefined, adds nothing.
        if (source != null) {
            Object undefined = Undefined.X;
            if (undefined.equals(source) || undefined.equals(ScriptRuntime.callIterator(source, context, scope))) {
                return;
            }
            // The set function is looked up on the class prototype found in scope, not on the map
            // itself. It is then passed to loadFromIterable wrapped in an iw5 together with the
            // context, scope and map.
            Callable setter = ScriptRuntime.getPropAndThis(ScriptableObject.getClassPrototype(scope, map.getClassName()), "set", context, scope).getCallable();
            ScriptRuntime.loadFromIterable(context, scope, source, new iw5(setter, context, scope, map));
        }
    }

    public static NativeMapObject requireMapInstance(Scriptable thisObj, String name) {
        // A receiver that converts but still has initialized false fails with a TypeError built
        // from msg.incompat.call and the given name.
        NativeMapObject nativeMapObject = LambdaConstructor.convertThisObject(thisObj, NativeMapObject.class);
        if (nativeMapObject.initialized) {
            return nativeMapObject;
        }
        throw ScriptRuntime.typeErrorById("msg.incompat.call", name);
    }

    @Override
    public final String getClassName() {
        return "Map";
    }
}
