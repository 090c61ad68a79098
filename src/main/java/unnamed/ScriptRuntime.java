// Rhino's ScriptRuntime, with the statics it has under other names in the builtins.
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.Scriptable;

public class ScriptRuntime extends org.mozilla.javascript.ScriptRuntime {
    public static final Object[] EMPTY_ARGS = emptyArgs;
    public static final double ZERO_DOUBLE = 0.0d;
    public static final Integer ZERO_INTEGER = zeroObj;

    /** The iterator of an iterable: calls its [Symbol.iterator] method. */
    public static Object getIterator(Context cx, Scriptable scope, Object iterable) {
        return callIterator(iterable, cx, scope);
    }

    /** A method of obj with the object to call it on; a missing or non-function one is a TypeError. */
    public static PropertyRef getMethodProperty(Object obj, String name, Context cx, Scriptable scope) {
        LookupResult result = getPropAndThis(obj, name, cx, scope);
        return new PropertyRef(result.getCallable(), result.getThis());
    }

    /** A property of obj, undefined when missing. */
    public static Object getOptionalMethod(Object obj, String name, Context cx, Scriptable scope) {
        return getObjectPropNoWarn(obj, name, cx, scope);
    }

    /** An iterator's property (such as "return") that is there but is no function. */
    public static RuntimeException throwIteratorError(String name, Object iterator, Object value) {
        return notFunctionError(iterator, value, name);
    }

    public static EcmaError incompatibleCallError(String messageId, String name) {
        return typeErrorById(messageId, name);
    }

    /** An error of the given constructor name with a message. */
    public static EcmaError typeError(String errorName, String message) {
        return constructError(errorName, message);
    }

    public static boolean isSymbol(Object value) {
        return value instanceof org.mozilla.javascript.Symbol;
    }

    public static String toStringValue(Object value) {
        return ScriptRuntime.toString(value);
    }

    public static boolean sameNumber(double x, double y) {
        return x == y;
    }

    public static final Class<?> objectClass = Object.class;

    /** A method of obj bound to obj; a missing or non-function one is a TypeError. */
    public static BoundMethod getMethod(Object obj, String name, Context cx, Scriptable scope) {
        LookupResult result = getPropAndThis(obj, name, cx, scope);
        return new BoundMethod(result.getCallable(), result.getThis());
    }

    /** The error constructor named by key in the scope. */
    public static org.mozilla.javascript.Function getProperty(Scriptable scope, PropertyKey key) {
        return (org.mozilla.javascript.Function) org.mozilla.javascript.ScriptableObject.getProperty(scope, key.name);
    }

    public static Object callIterator(Context cx, Scriptable scope, Object iterable) {
        return callIterator(iterable, cx, scope);
    }

    public static String toJsString(Object value) {
        return ScriptRuntime.toString(value);
    }

    /** An iterator's property name, the iterator and the value there that is no function. */
    public static RuntimeException notFunctionError(String name, Object iterator, Object value) {
        return notFunctionError(iterator, value, name);
    }

    public static EcmaError errorById(String messageId, String arg) {
        return rangeErrorById(messageId, arg);
    }

    public static String toStr(Object value) {
        return ScriptRuntime.toString(value);
    }

    /** The first argument as a string; a missing one is "undefined". */
    public static String toStringArg(Object[] args) {
        return ScriptRuntime.toString(args, 0);
    }

    public static boolean isJSWhitespace(char c) {
        return isJSWhitespaceOrLineTerminator(c);
    }

    /** The number written in radix by the digits of s from start up to end (inclusive), stopping at the first other char; NaN without digits. */
    public static double stringToNumber(String s, int start, int end, int radix, boolean isPrefix) {
        int stop = start;
        while (stop <= end && Character.digit(s.charAt(stop), radix) >= 0) {
            stop++;
        }
        if (stop == start) {
            return NaN;
        }
        if (radix == 10) {
            return Double.parseDouble(s.substring(start, stop));
        }
        double sum = 0;
        for (int i = start; i < stop; i++) {
            sum = sum * radix + Character.digit(s.charAt(i), radix);
        }
        return sum;
    }

    /** Calls value with no arguments; a value that is no function is a TypeError. */
    public static Object callFunction(Context cx, Scriptable scope, Object value) {
        if (!(value instanceof org.mozilla.javascript.Callable)) {
            throw notFunctionError(value);
        }
        return ((org.mozilla.javascript.Callable) value).call(cx, scope, Undefined.SCRIPTABLE, emptyArgs);
    }

    // Names the constructors of BuiltinConstructor call Rhino's ScriptRuntime statics by.
    public static final Class<?> i = NumberClass;

    public static long u0(Object value) {
        return toUint32(value);
    }

    public static EcmaError g(String errorName, String message) {
        return constructError(errorName, message);
    }

    public static String w(String messageId) {
        return getMessageById(messageId);
    }

    public static double l0(Object value) {
        return toNumber(value);
    }

    public static EcmaError v0(String messageId, Object... args) {
        return typeErrorById(messageId, args);
    }

    public static boolean a0(Object value) {
        return toBoolean(value);
    }

    public static int c0(Object value) {
        return toIndex(value);
    }

    public static EcmaError S(String messageId) {
        return rangeErrorById(messageId);
    }

    public static Object q0(Class<?> hint, Object value) {
        return toPrimitive(value, hint);
    }

    public static Scriptable n0(Context cx, Scriptable scope, Object value) {
        return toObject(cx, scope, value);
    }

    /** Gives object the prototype and parent of a builtin, numbered from 1 in TopLevel.Builtins' order (7 is RegExp). */
    public static void U(org.mozilla.javascript.ScriptableObject object, Scriptable scope, int builtin) {
        setBuiltinProtoAndParent(object, scope, org.mozilla.javascript.TopLevel.Builtins.values()[builtin - 1]);
    }

    public static String r0(Object value) {
        return ScriptRuntime.toString(value);
    }

    public static CharSequence b0(Object value) {
        return toCharSequence(value);
    }

    // Names BuiltinFunction calls Rhino's ScriptRuntime statics by.

    public static Scriptable toObjectOrThrow(Context cx, Scriptable scope, Object value) {
        return toObject(cx, scope, value);
    }

    public static EcmaError makeError(String messageId, Object... args) {
        return typeErrorById(messageId, args);
    }

    public static String describe(Object value) {
        return typeof(value);
    }

    public static String toPropertyKey(Object value) {
        return ScriptRuntime.toString(value);
    }

    /** Hands each [key, value] entry of an iterable to setter. */
    public static void enumerate(Context cx, Scriptable scope, Object iterable, java.util.function.BiConsumer<Object, Object> setter) {
        loadFromIterable(cx, scope, iterable, setter);
    }

    public static EcmaError newError(String errorName, String message) {
        return constructError(errorName, message);
    }

    public static Scriptable toObjectArg(Scriptable scope, Object value) {
        return toObject(scope, value);
    }

    public static Scriptable toPromiseLike(Context cx, Scriptable scope, Object value) {
        return toObject(cx, scope, value);
    }

    /** The iterator of an iterable. */
    public static Object resolveValue(Context cx, Scriptable scope, Object iterable) {
        return callIterator(iterable, cx, scope);
    }

    /** Calls target with args[0] as this and the elements of args[1] (isApply) or args[1..] as arguments. */
    public static Object callFunction(Context cx, Scriptable scope, Scriptable target, boolean isApply, Object[] args) {
        return applyOrCall(isApply, cx, scope, target, args);
    }
}
