// The legacy Iterator constructor's steps (Rhino's NativeIterator, through the bridge BuiltinAccess).
package unnamed;

import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class ObjectFactory {
    private ObjectFactory() {
    }

    /** The first argument as an object; a missing, null or undefined one is a TypeError. */
    public static Scriptable readArgument(Context cx, Scriptable scope, Object[] args) {
        return BuiltinAccess.iteratorTarget(cx, scope, args);
    }

    /** An Iterator over the keys (keyOnly) or the [key, value] pairs of target. */
    public static Scriptable create(Context cx, Scriptable scope, Scriptable target, boolean keyOnly) {
        return BuiltinAccess.newIterator(cx, scope, target, keyOnly);
    }
}
