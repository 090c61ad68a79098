/*
 * Runs script array operations over Rhino Scriptable objects from Java. iterateArray calls a
 * script callback for each index, forward or backward. Depending on the kind given by its int
 * argument, it either returns early or builds a result through toConstructorValue and setIndexed.
 * iterateWithLength and reduceArray fold the elements into one accumulator. getIndexed and
 * setIndexed use int keys up to Integer.MAX_VALUE and decimal string keys beyond that, so longer
 * lengths still work. bindFunction wraps an optional script comparator, and clampToLong maps a
 * relative index into [0, l]. The only state is the two shared comparators.
 */
package unnamed;

import java.util.Comparator;
import org.mozilla.javascript.ArrayLikeAbstractOperations.ElementComparator;
import org.mozilla.javascript.ArrayLikeAbstractOperations.StringLikeComparator;
import org.mozilla.javascript.AbstractEcmaObjectOperations;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeCall;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.SymbolKey;
import org.mozilla.javascript.regexp.NativeRegExp;

public abstract class ArrayOps {
    public static final Comparator<Object> EMPTY_INSTANCE = new StringLikeComparator();
    /**
     * Default ElementComparator that bindFunction returns when the comparator argument is absent
     * or undefined.
     */
    public static final ElementComparator NOT_FOUND_INSTANCE = new ElementComparator();

    /**
     * Creates the result object of size i. Only a NativeArray source consults its constructor's
     * Symbol.species. Any other source, or a species that is null, missing or undefined, falls
     * back to a plain new array of length i.
     */
    public static Scriptable toConstructorValue(Context context3, Scriptable objectWrapper, Scriptable objectWrapper2, int i) {
        if (objectWrapper2 instanceof NativeArray) {
            Object property = ScriptableObject.getProperty(objectWrapper2, "constructor");
            if (property instanceof Scriptable) {
                property = ScriptableObject.getProperty((Scriptable) property, SymbolKey.SPECIES);
                if (property == null || property == NotFound.INSTANCE) {
                    property = Undefined.INSTANCE;
                }
            }
            if (!Undefined.isUndefined(property)) {
                if (property instanceof org.mozilla.javascript.Constructable) {
                    // The length reaches the species constructor as a Double, the numeric type
                    // that scripts see.
                    return ((org.mozilla.javascript.Constructable) property).construct(context3, objectWrapper, new Object[]{Double.valueOf(i)});
                }
                // A species that is defined but not Constructable raises a TypeError.
                throw ScriptRuntime.typeErrorById("msg.ctor.not.found", objectWrapper2);
            }
        }
        return context3.newArray(objectWrapper, i);
    }

    /**
     * Runs the callback objArr[0] over the indices of objectWrapper2 up to length j, with this
     * taken from objArr[1] when that is given. The kind i decides the direction, whether holes are
     * visited, which result object is used and which early-exit rule FloatMath.arrayOpKind applies
     * after each call.
     */
    public static Object iterateArray(Context context3, int i, Scriptable objectWrapper, Scriptable objectWrapper2, Object[] objArr, long j) {
        // For i == 4 the length becomes the int size of the result object below, so a length above
        // Integer.MAX_VALUE raises a RangeError first.
        if (i == 4 && j > 2147483647L) {
            throw ScriptRuntime.constructError("RangeError", ScriptRuntime.getMessage0("msg.arraylength.bad"));
        }
        // With no arguments the callback is undefined, and toFunctionObject rejects it.
        Function functionObject = toFunctionObject(context3, objArr.length > 0 ? objArr[0] : Undefined.INSTANCE);
        Scriptable parentScope = functionObject.getParentScope();
        // The this-value defaults to the callback's parent scope. A second argument other than
        // null or undefined replaces it after conversion to an object.
        Scriptable objectWrapper3 = parentScope;
        if (objArr.length >= 2) {
            Object obj = objArr[1];
            if (!(obj == null || obj == Undefined.INSTANCE)) {
                objectWrapper3 = ScriptRuntime.toObject(context3, objectWrapper, obj);
            }
        }
        // Only i == 2 and i == 4 build a result object: length j for 4 and empty for 2. Other
        // kinds leave it null.
        Scriptable constructorValue = (i == 2 || i == 4) ? toConstructorValue(context3, objectWrapper, objectWrapper2, i == 4 ? (int) j : 0) : null;
        long j2 = 0;
        // Kinds 8 and 9 walk the array from the last index down to 0
        long j3 = (i == 8 || i == 9) ? j - 1 : 0;
        // Example: a backward walk with j = 3 visits 2, 1, 0 and stops at -1. With j = 0 it starts
        // at -1 and runs no iteration.
        long j4 = (i == 8 || i == 9) ? -1 : j;
        long step = (i == 8 || i == 9) ? -1 : 1;
        for (; j3 != j4; j3 += step) {
            Object indexed = getIndexed(objectWrapper2, j3);
            // Holes are skipped, except that i values 6 to 9 pass them to the callback as
            // undefined.
            if (indexed == NotFound.INSTANCE) {
                if (i != 6 && i != 7 && i != 8 && i != 9) {
                    continue;
                }
                indexed = Undefined.INSTANCE;
            }
            Object[] objArr2 = new Object[]{indexed, Long.valueOf(j3), objectWrapper2};
            Object call = functionObject.call(context3, parentScope, objectWrapper3, objArr2);
            switch (FloatMath.arrayOpKind(i)) {
                // Kind 0 stops at the first falsy result and answers false.
                case 0:
                    if (ScriptRuntime.toBoolean(call)) {
                        break;
                    }
                    return Boolean.FALSE;
                // Kind 1 copies elements with a truthy result into consecutive slots counted by
                // j2. Keeping indices 0 and 2 writes them to slots 0 and 1.
                case 1:
                    if (ScriptRuntime.toBoolean(call)) {
                        setIndexed(context3, constructorValue, j2, objArr2[0]);
                        j2++;
                        break;
                    }
                    break;
                // Kind 3 stores each result at the element's own index, so skipped holes stay
                // holes.
                case 3:
                    setIndexed(context3, constructorValue, j3, call);
                    break;
                case 4:
                    if (!ScriptRuntime.toBoolean(call)) {
                        break;
                    }
                    return Boolean.TRUE;
                // Kinds 5 and 7 return the first element with a truthy result. Kinds 6 and 8
                // return that element's index as a script number, and kind 4 returns true.
                case 5:
                case 7:
                    if (!ScriptRuntime.toBoolean(call)) {
                        break;
                    }
                    return indexed;
                case 6:
                case 8:
                    if (!ScriptRuntime.toBoolean(call)) {
                        break;
                    }
                    return ScriptRuntime.wrapNumber((double) j3);
                default:
                    break;
            }
        }
        // This is reached only when no early return fired. Kind 0 answers true, kinds 1 and 3 the
        // filled result object, kind 4 false, kinds 6 and 8 -1, and the rest undefined.
        switch (FloatMath.arrayOpKind(i)) {
            case 0:
                return Boolean.TRUE;
            case 1:
            case 3:
                return constructorValue;
            case 2:
            case 5:
            case 7:
                return Undefined.INSTANCE;
            case 4:
                return Boolean.FALSE;
            case 6:
            case 8:
                return ScriptRuntime.wrapNumber(-1.0d);
            default:
                return Undefined.INSTANCE;
        }
    }

    /**
     * Indices above Integer.MAX_VALUE go through the decimal string key because the int overload
     * of put cannot hold them.
     */
    public static void setIndexed(Context context3, Scriptable objectWrapper, long j, Object obj) {
        if (objectWrapper instanceof NativeArray) {
            if (j > 2147483647L) {
                objectWrapper.put(Long.toString(j), objectWrapper, obj);
            } else {
                objectWrapper.put((int) j, objectWrapper, obj);
            }
        } else if (objectWrapper instanceof ScriptableObject) {
            // A ScriptableObject that is not a NativeArray gets an own data property at j, defined
            // rather than put. The property is writable, enumerable and configurable, with no
            // getter or setter.
            PropertyDescriptor propertyDescriptor = new PropertyDescriptor();
            propertyDescriptor.writable = Boolean.TRUE;
            propertyDescriptor.enumerable = Boolean.TRUE;
            propertyDescriptor.configurable = Boolean.TRUE;
            propertyDescriptor.setter = NotFound.INSTANCE;
            propertyDescriptor.getter = NotFound.INSTANCE;
            propertyDescriptor.value = obj;
            propertyDescriptor.hasValue = true;
            propertyDescriptor.defineOn(context3, (ScriptableObject) objectWrapper, j);
        } else {
            if (j > 2147483647L) {
                objectWrapper.put(Long.toString(j), objectWrapper, obj);
            } else {
                objectWrapper.put((int) j, objectWrapper, obj);
            }
        }
    }

    /**
     * Anything that is not a Function is rejected. An ErrorObject is also rejected once
     * callDepth reaches 200 while a stack frame exists.
     */
    public static Function toFunctionObject(Context context3, Object obj) {
        if (!(obj instanceof Function)) {
            throw ScriptRuntime.notFunctionError(obj, obj);
        } else if (context3.getLanguageVersion() < 200 || !(obj instanceof NativeRegExp)) {
            return (Function) obj;
        } else {
            throw ScriptRuntime.notFunctionError(obj, obj);
        }
    }

    /**
     * Uses the int lookup when j is in [0, Integer.MAX_VALUE]. Otherwise it uses the decimal
     * string key, which also covers negative j.
     */
    public static Object getIndexed(Scriptable objectWrapper, long j) {
        if (j >= 0 && j <= 2147483647L) {
            return ScriptableObject.getProperty(objectWrapper, (int) j);
        }
        return ScriptableObject.getProperty(objectWrapper, Long.toString(j));
    }

    /**
     * A Function comparator is bound to its parent scope, and a NativeCall scope is replaced by
     * the scope above it. A non-Scriptable value gets no scope.
     */
    public static ElementComparator bindFunction(Context context3, Scriptable objectWrapper, Object[] objArr) {
        if (objArr.length <= 0 || Undefined.INSTANCE == objArr[0]) {
            return NOT_FOUND_INSTANCE;
        }
        Object obj = objArr[0];
        CallTarget target;
        if (obj instanceof Scriptable) {
            Scriptable scriptable = (Scriptable) obj;
            Scriptable objectWrapper2;
            if (scriptable instanceof Function) {
                objectWrapper2 = ((Function) scriptable).getParentScope();
            } else {
                objectWrapper2 = null;
            }
            // A Scriptable that is not a Function, or a Function without a parent scope, is
            // reported through ErrorReporter.reportMissing and yields null instead of a
            // comparator.
            if (objectWrapper2 == null) {
                ErrorReporter.reportMissing();
                return null;
            }
            if (objectWrapper2 instanceof NativeCall) {
                objectWrapper2 = objectWrapper2.getParentScope();
            }
            target = new CallTarget(scriptable, objectWrapper2, obj);
        } else {
            target = new CallTarget(obj, null, obj);
        }
        Scriptable callable = target.getCallable();
        Scriptable scope = (Scriptable) target.scope;
        Object[] objArr2 = new Object[2];
        return new ElementComparator(new BindingCallback(callable, context3, objectWrapper, scope, objArr2));
    }

    /**
     * Converts the receiver to an object, reads its length the array-like way, then folds it with
     * reduceArray.
     */
    public static Object iterateWithLength(Context context3, int i, Scriptable objectWrapper, Scriptable objectWrapper2, Object[] objArr) {
        Scriptable objectToObject = ScriptRuntime.toObject(context3, objectWrapper, objectWrapper2);
        return reduceArray(context3, i, objectToObject, objArr, AbstractEcmaObjectOperations.lengthOfArrayLike(context3, objectToObject));
    }

    /**
     * Folds with the callback objArr[0] and the optional initial value objArr[1]. i == 1 walks
     * forward and any other i walks backward. Missing elements are skipped.
     */
    public static Object reduceArray(Context context3, int i, Scriptable objectWrapper, Object[] objArr, long j) {
        Object obj;
        if (objArr.length > 0) {
            obj = objArr[0];
        } else {
            obj = Undefined.INSTANCE;
        }
        if (!(obj instanceof Function)) {
            throw ScriptRuntime.notFunctionError(obj, obj);
        }
        Function functionObject = (Function) obj;
        Scriptable parentScope = functionObject.getParentScope();
        boolean z = i == 1;
        // NotFound.INSTANCE marks that there is no accumulator yet, so an explicit undefined
        // initial value still counts as given.
        Object obj2 = objArr.length > 1 ? objArr[1] : NotFound.INSTANCE;
        long j2 = 0;
        while (true) {
            long j3 = j2;
            long j4;
            if (j3 >= j) {
                if (obj2 != NotFound.INSTANCE) {
                    return obj2;
                }
                // With no initial value and no present element, as in an empty array, a TypeError
                // is raised.
                throw ScriptRuntime.typeErrorById("msg.empty.array.reduce");
            } else if (z) {
                j4 = j3;
            } else {
                // Backward example: j = 4 visits 3, 2, 1, 0.
                j4 = (j - 1) - j3;
            }
            Object indexed = getIndexed(objectWrapper, j4);
            if (indexed != NotFound.INSTANCE) {
                // Without an initial value the first present element seeds the accumulator.
                // Example, forward over [a, b, c]: the accumulator starts as a, then becomes f(a,
                // b, 1, obj), then f(that, c, 2, obj).
                if (obj2 == NotFound.INSTANCE) {
                    obj2 = indexed;
                } else {
                    // The callback's parent scope serves as both the call scope and this.
                    obj2 = functionObject.call(context3, parentScope, parentScope, new Object[]{obj2, indexed, Long.valueOf(j4), objectWrapper});
                }
            }
            j2++;
        }
    }

    public static long clampToLong(double value, long l) {
        // Negative values count back from l; the result is kept within [0, l]
        if (value < 0.0) {
            // Examples with l = 5: -2 gives 3, -7 gives 0, 9 gives 5, and 2.7 truncates to 2.
            value += l;
            if (value < 0.0) return 0;
            else return (long) value;
        }

        if (value > l) return l;
        return (long) value;
    }
}
