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

    /** An own or inherited property of obj, undefined when missing. */
    public static Object getOwnProperty(Object obj, String name, Context cx, Scriptable scope) {
        return getObjectProp(obj, name, cx, scope);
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
}
