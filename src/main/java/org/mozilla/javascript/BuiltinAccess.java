// Bridge to the package-private and private Rhino members that the builtin bodies of BuiltinFunction2 call:
// BaseFunction's decompile and Function constructor, a bound function's target, ES6Generator's resume,
// ES6Iterator's steps and NativeArray's length, element and array statics (private ones by reflection);
// for BuiltinConstructor the Script, Proxy and legacy Iterator constructors' private bodies; for BuiltinFunction
// ScriptableObject's own descriptors, key lists and compound operations, integrity levels and a proxy's revocation.
package org.mozilla.javascript;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EnumSet;

public final class BuiltinAccess {
    private BuiltinAccess() {
    }

    public static String decompile(BaseFunction function, int indent, EnumSet<DecompilerFlag> flags) {
        return function.decompile(indent, flags);
    }

    /** What Function(...) gives: a function compiled from the arguments. */
    public static Scriptable constructFunction(Context cx, Scriptable scope, Object[] args) {
        return (Scriptable) invoke(BaseFunction.class, "js_constructor", null, cx, scope, args);
    }

    /** new Script(source): the source compiled into a NativeScript. */
    public static Scriptable constructScript(Context cx, Scriptable scope, String source) {
        return (Scriptable) invoke(NativeScript.class, "js_constructor", null, cx, scope, new Object[] {source});
    }

    /** new Proxy(target, handler). */
    public static Scriptable constructProxy(Context cx, Scriptable scope, Object[] args) {
        return (Scriptable) invoke(NativeProxy.class, "constructor", null, cx, scope, args);
    }

    /** The legacy Iterator's first argument as an object; a missing, null or undefined one is a TypeError. */
    public static Scriptable iteratorTarget(Context cx, Scriptable scope, Object[] args) {
        return (Scriptable) invoke(NativeIterator.class, "requireIteratorTarget", null, cx, scope, args);
    }

    /** A legacy Iterator over the keys (keyOnly) or [key, value] pairs of target. */
    public static Scriptable newIterator(Context cx, Scriptable scope, Scriptable target, boolean keyOnly) {
        return (Scriptable) invoke(NativeIterator.class, "createNativeIterator", null, cx, scope, target, keyOnly);
    }

    public static Callable targetFunction(BoundFunction function) {
        return function.getTargetFunction();
    }

    /** generator.next(value). */
    public static Object resumeLocal(ES6Generator generator, Context cx, Scriptable scope, Object value) {
        return invoke(ES6Generator.class, "resumeLocal", generator, cx, scope, value);
    }

    /** generator.throw(value) for op 1 (GENERATOR_THROW), generator.return(value) for op 2 (GENERATOR_CLOSE). */
    public static Object resumeAbrupt(ES6Generator generator, int op, Context cx, Scriptable scope, Object value) {
        return invoke(ES6Generator.class, "resumeAbruptLocal", generator, cx, scope, op, value);
    }

    public static boolean isDone(ES6Iterator iterator, Context cx, Scriptable scope) {
        return iterator.isDone(cx, scope);
    }

    public static Object nextValue(ES6Iterator iterator, Context cx, Scriptable scope) {
        return iterator.nextValue(cx, scope);
    }

    public static boolean isExhausted(ES6Iterator iterator) {
        return iterator.exhausted;
    }

    public static void setExhausted(ES6Iterator iterator) {
        iterator.exhausted = true;
    }

    public static Scriptable makeIteratorResult(Context cx, Scriptable scope, Boolean done, Object value) {
        return ES6Iterator.makeIteratorResult(cx, scope, done, value);
    }

    public static long getLengthProperty(Context cx, Scriptable obj) {
        return NativeArray.getLengthProperty(cx, obj);
    }

    public static Object getElem(Context cx, Scriptable target, long index) {
        return NativeArray.getElem(cx, target, index);
    }

    /** Calls NativeArray's private static method of that name (its js_ bodies, sort, toStringHelper, callConstructorOrCreateArray). */
    public static Object arrayStatic(String name, Object... args) {
        return invoke(NativeArray.class, name, null, args);
    }

    private static Object invoke(Class<?> owner, String name, Object target, Object... args) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }

    // For BuiltinFunction's Object, Proxy and Reflect bodies.

    public static ScriptableObject.DescriptorInfo getOwnPropertyDescriptor(ScriptableObject obj, Context cx, Object id) {
        return obj.getOwnPropertyDescriptor(cx, id);
    }

    /** A descriptor as the script object Object.getOwnPropertyDescriptor gives. */
    public static Scriptable descriptorObject(ScriptableObject.DescriptorInfo desc, Scriptable scope) {
        return desc.toObject(scope);
    }

    public static CompoundOperationMap startCompoundOp(ScriptableObject obj, boolean forWriting) {
        return obj.startCompoundOp(forWriting);
    }

    public static Object[] getIds(ScriptableObject obj, CompoundOperationMap map, boolean getNonEnumerable, boolean getSymbols) {
        return obj.getIds(map, getNonEnumerable, getSymbols);
    }

    /** Object.isFrozen for level 1, Object.isSealed for level 2. */
    public static boolean testIntegrityLevel(Context cx, Object obj, int level) {
        return AbstractEcmaObjectOperations.testIntegrityLevel(cx, obj, AbstractEcmaObjectOperations.INTEGRITY_LEVEL.values()[level - 1]);
    }

    /** Object.setPrototypeOf's last step (NativeObject's private setPrototypeOf). */
    public static Object setPrototypeOf(Object obj, Scriptable proto) {
        return invoke(NativeObject.class, "setPrototypeOf", null, obj, proto);
    }

    /** What a revocable proxy's revoke does: drops its target and handler. */
    public static void revoke(Scriptable proxy) {
        for (String name : new String[] {"targetObj", "handlerObj"}) {
            try {
                java.lang.reflect.Field field = NativeProxy.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(proxy, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
