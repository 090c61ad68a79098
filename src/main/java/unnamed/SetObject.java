/*
 * A script-visible Set backed by an insertion-ordered map whose entries store each key as its own
 * value. It normalises numeric zero so that different zero values count as one member. A receiver
 * check refuses objects that are not sets or not yet initialised. A helper fills a set from any
 * iterable by calling the set prototype's add for each value the iterator yields. A validator
 * checks that a set-like object has size, has and keys.
 */
package unnamed;

import java.util.NoSuchElementException;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.SymbolKey;

public final class SetObject extends ScriptableBase {
    public static final SymbolKey SYMBOL_GET_SIZE = new SymbolKey("[Symbol.getSize]", org.mozilla.javascript.Symbol.Kind.BUILT_IN);
    public final LinkedMap entries = new LinkedMap();
    /**
     * checkReceiver rejects any instance whose flag is still false.
     */
    public boolean initialized = false;

    /**
     * Calls the function with the target as this and a single argument.
     */
    public static Object callWithArgument(Context cx, Scriptable scope, Object target, Function function, Object arg) {
        return function.call(cx, scope, ScriptableBase.toScriptable(target), new Object[]{arg});
    }

    /**
     * Null or undefined iterables add nothing. Add is looked up on the prototype of a freshly
     * created object of the same type name, so it uses the prototype's add and not a property set
     * on thisObj.
     */
    public static void iterateAndApply(Context cx, Scriptable scope, ScriptableBase thisObj, Object iterable) {
        if (iterable != null) {
            Object undef = Undefined.INSTANCE;
            if (!undef.equals(iterable)) {
                Object iter = ScriptRuntime.getIterator(cx, scope, iterable);
                if (!undef.equals(iter)) {
                    Function protoAdder = ScriptRuntime.getMethodProperty(ScriptableBase.toScriptableObject(cx.newObject(scope, thisObj.getTypeName(), ScriptRuntime.EMPTY_ARGS)).getPrototype(), "add", cx, scope).getFunction();
                    PropertyRef refIter = ScriptRuntime.getMethodProperty(iter, "next", cx, scope);
                    Function iterNext = refIter.getFunction();
                    Scriptable iterScope = (Scriptable) refIter.receiver;
                    // A missing return method is allowed. A present one that is not a function
                    // raises an iterator error before any element is read.
                    Object iterReturnMethod = ScriptRuntime.getOptionalMethod(iter, "return", cx, scope);
                    Function returnRef = null;
                    if (iterReturnMethod == null || Undefined.isUndefined(iterReturnMethod)) {
                    } else if (iterReturnMethod instanceof Function) {
                        returnRef = (Function) iterReturnMethod;
                    } else {
                        throw ScriptRuntime.throwIteratorError("return", iter, iterReturnMethod);
                    }
                    boolean finished = false;
                    Object result = null;
                    Throwable failure;
                    while (true) {
                        boolean hasValue;
                        if (!finished) {
                            try {
                                Object rec = iterNext.call(cx, scope, iterScope, ScriptRuntime.EMPTY_ARGS);
                                Object isDone = ScriptableBase.getPropertyValue(ScriptableBase.toScriptable(rec), "done");
                                // A result with no done property is treated as not done, because
                                // undefined converts to false.
                                if (isDone == NotFound.INSTANCE) {
                                    isDone = undef;
                                }
                                hasValue = true;
                                if (ScriptRuntime.toBoolean(isDone)) {
                                    finished = true;
                                    hasValue = false;
                                } else {
                                    // A missing value becomes undefined below before it is added.
                                    result = ScriptRuntime.getOptionalMethod(rec, "value", cx, scope);
                                }
                            } catch (Throwable th) {
                                failure = th;
                                break;
                            }
                        } else {
                            hasValue = false;
                        }
                        try {
                            if (hasValue) {
                                if (finished) {
                                    throw new NoSuchElementException();
                                }
                                Object value = result == NotFound.INSTANCE ? Undefined.INSTANCE : result;
                                // Each value is added through the prototype's add with thisObj as
                                // receiver, then the loop asks for the next element.
                                protoAdder.call(cx, scope, thisObj, new Object[]{value});
                                continue;
                            }
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                        // When the iterator reports done, the return method, if present, is called
                        // before returning.
                        if (returnRef != null) {
                            returnRef.call(cx, scope, iterScope, ScriptRuntime.EMPTY_ARGS);
                            return;
                        }
                        return;
                    }
                    // A failure from next, from reading the result or from add still closes the
                    // iterator. An error from return is attached as suppressed so the first
                    // failure is the one rethrown.
                    if (returnRef != null) {
                        try {
                            returnRef.call(cx, scope, iterScope, ScriptRuntime.EMPTY_ARGS);
                        } catch (Throwable th2) {
                            failure.addSuppressed(th2);
                        }
                    }
                    throw sneakyThrow(failure);
                }
            }
        }
    }

    /**
     * Both the type check and the initialised flag must pass, or an incompatible-call error naming
     * the method is raised.
     */
    public static SetObject checkReceiver(Scriptable scope, String methodName) {
        ScriptChecks.checkInstance(scope, SetObject.class);
        SetObject self = (SetObject) scope;
        if (self.initialized) {
            return self;
        }
        throw ScriptRuntime.incompatibleCallError("msg.incompat.call", methodName);
    }

    public final void add(Object key) {
        // Double comparison treats 0.0 and -0.0 as equal, so any numeric zero is stored under the
        // one integer zero. Adding -0.0 and then 0 leaves a single entry.
        if ((key instanceof Number) && ((Number) key).doubleValue() == ScriptRuntime.ZERO_DOUBLE) {
            LinkedMap linkedMap = this.entries;
            Integer num = ScriptRuntime.ZERO_INTEGER;
            linkedMap.put(num, num);
            return;
        }
        // Putting an existing key again leaves a single entry per key.
        this.entries.put(key, key);
    }

    @Override
    public final String getTypeName() {
        return "Set";
    }

    public final Boolean contains(Object key) {
        // Uses the same zero rule as add, so contains(-0.0) finds an entry added as 0.
        if ((key instanceof Number) && ((Number) key).doubleValue() == ScriptRuntime.ZERO_DOUBLE) {
            LinkedMap linkedMap = this.entries;
            Integer num = ScriptRuntime.ZERO_INTEGER;
            return Boolean.valueOf(linkedMap.map.containsKey(new MapKey(num, null)));
        }
        // Lookup wraps the key in a MapKey with a null second part, so membership depends on
        // MapKey equality.
        return Boolean.valueOf(this.entries.map.containsKey(new MapKey(key, null)));
    }

    /**
     * The checks run in this order, so an object missing all three reports only the size property.
     */
    public static void validateSetLike(Object sizeProp, Object hasProp, Object keysProp) {
        if (sizeProp == NotFound.INSTANCE) {
            throw ScriptRuntime.typeError("TypeError", "Set-like object must have a 'size' property");
        }
        if (hasProp == NotFound.INSTANCE) {
            throw ScriptRuntime.typeError("TypeError", "Set-like object must have a 'has' method");
        }
        if (keysProp == NotFound.INSTANCE) {
            throw ScriptRuntime.typeError("TypeError", "Set-like object must have a 'keys' method");
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
