// The receiver check of the String builtins: null and undefined are refused; and NativeArray's statics that the Array builtins call.
package unnamed;

import java.util.Comparator;
import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.ScriptRuntimeES6;

public final class MediaRequestFactory {
    /** value itself, or a TypeError naming className.prototype.methodName when it is null or undefined. */
    public static Object requireObjectCoercible(String className, String methodName, Object value) {
        return ScriptRuntimeES6.requireObjectCoercible(Context.getCurrentContext(), value, className, methodName);
    }

    public static long getLengthProperty(Scriptable obj) {
        return BuiltinAccess.getLengthProperty(Context.getCurrentContext(), obj);
    }

    public static void setLengthProperty(Scriptable target, long length) {
        ScriptableObject.putProperty(target, "length", ScriptRuntime.wrapNumber((double) length));
    }

    public static Object getElem(Scriptable target, long index) {
        return BuiltinAccess.getElem(Context.getCurrentContext(), target, index);
    }

    /** A new object of the constructor ctor (given the length when lengthAlways or non-zero), else a plain array. */
    public static Scriptable createArray(Context cx, Scriptable scope, Scriptable ctor, long length, boolean lengthAlways) {
        return (Scriptable) BuiltinAccess.arrayStatic("callConstructorOrCreateArray", cx, scope, ctor, length, lengthAlways);
    }

    /** The array's text, as toString, toSource or toLocaleString write it. */
    public static String makeIterator(Context cx, Scriptable scope, Scriptable thisObj, boolean toSource, boolean toLocale) {
        return (String) BuiltinAccess.arrayStatic("toStringHelper", cx, scope, thisObj, toSource, toLocale);
    }

    public static Object fill(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        return BuiltinAccess.arrayStatic("js_fill", cx, scope, thisObj, args);
    }

    public static Object copyWithin(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        return BuiltinAccess.arrayStatic("js_copyWithin", cx, scope, thisObj, args);
    }

    public static Object toReversed(Context cx, Scriptable scope, Scriptable thisObj) {
        return BuiltinAccess.arrayStatic("js_toReversed", cx, scope, thisObj, ScriptRuntime.emptyArgs);
    }

    /** Sorts obj's elements in place by comparator. */
    public static Scriptable sort(Scriptable obj, Comparator<Object> comparator) {
        return (Scriptable) BuiltinAccess.arrayStatic("sort", Context.getCurrentContext(), obj, comparator);
    }
}
