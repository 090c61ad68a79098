/*
 * Implements a family of script built-ins as one object whose opcode, fixed at construction,
 * chooses what call does. The behaviours are function construction, applyOrCall forwarding,
 * binding, source and string conversion, a prototype-chain test, generator and iterator stepping,
 * and array work such as the find family, building an array from arguments or from an iterable or
 * array-like, copyWithin, toReversed and sort. Most branches first convert the this value and read
 * arguments, then hand off to ScriptRuntime, BuiltinAccess, ArrayOps or MediaRequestFactory.
 */
package unnamed;

import java.io.Serializable;
import java.util.EnumSet;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.BoundFunction;
import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.DecompilerFlag;
import org.mozilla.javascript.ES6Generator;
import org.mozilla.javascript.ES6Iterator;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.SymbolKey;

/**
 * The only state is opcode, so two instances with the same opcode behave the same.
 */
public final class BuiltinFunction2 implements Builtin, Serializable {
    /**
     * Selects the branch in call: values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default sort branch.
     */
    public final int opcode;

    public BuiltinFunction2(int i) {
        this.opcode = i;
    }

    @Override
    public final Object call(Context argumentLib, Scriptable invLambda_1, Scriptable param2, Object[] forkOnly) {
        Object result;
        // The bound this for the binding case; it stays null when no arguments are given.
        Scriptable methodsCopy = null;
        Object obj;
        switch (this.opcode) {
            case 0:
                return BuiltinAccess.constructFunction(argumentLib, invLambda_1, forkOnly);
            case 1:
                return Undefined.INSTANCE;
            case 2:
                return ScriptRuntime.applyOrCall(true, argumentLib, invLambda_1, param2, forkOnly);
            // Binding: the first argument becomes the bound this, and the rest are copied as
            // leading arguments. For example, arguments (o, 1, 2) give this o and bound arguments
            // [1, 2]. With no arguments, this stays null and the bound arguments are empty.
            case 3:
                if (param2 instanceof Function) {
                    Function targetFunction = (Function) param2;
                    int numXForking = forkOnly.length;
                    Object[] methodsArgs;
                    if (numXForking > 0) {
                        methodsCopy = ScriptRuntime.toObjectOrNull(argumentLib, forkOnly[0], invLambda_1);
                        numXForking--;
                        methodsArgs = new Object[numXForking];
                        System.arraycopy(forkOnly, 1, methodsArgs, 0, numXForking);
                    } else {
                        methodsArgs = ScriptRuntime.emptyArgs;
                    }
                    result = new BoundFunction(argumentLib, invLambda_1, targetFunction, methodsCopy, methodsArgs);
                } else {
                    // A this value that is not a Function cannot be bound, so an error naming it
                    // is thrown.
                    throw ScriptRuntime.notFunctionError(param2, param2);
                }
                break;
            case 4:
                return ScriptRuntime.applyOrCall(false, argumentLib, invLambda_1, param2, forkOnly);
            case 5:
                if (param2 != null) {
                    obj = param2.getDefaultValue(ScriptRuntime.FunctionClass);
                    ScriptObject.ensureType(obj, BaseFunction.class, "toSource");
                    BaseFunction functionObj = (BaseFunction) obj;
                    EnumSet set = EnumSet.of(DecompilerFlag.TO_SOURCE);
                    int breakpoints;
                    // A non-negative first argument is used as the indent and clears the TO_SOURCE
                    // flag. A missing or negative one keeps the flag and uses indent 0. For
                    // example, 2 gives indent 2 with no flags, and -1 gives indent 0 with
                    // TO_SOURCE.
                    if (forkOnly.length != 0 && (breakpoints = ScriptRuntime.toInt32(forkOnly[0])) >= 0) {
                        set = EnumSet.noneOf(DecompilerFlag.class);
                    } else {
                        breakpoints = 0;
                    }
                    result = BuiltinAccess.decompile(functionObj, breakpoints, set);
                    break;
                } else {
                    throw ScriptRuntime.notFunctionError(null, null);
                }
            case 6:
                if (param2 != null) {
                    obj = param2.getDefaultValue(ScriptRuntime.FunctionClass);
                    ScriptObject.ensureType(obj, BaseFunction.class, "toString");
                    result = BuiltinAccess.decompile((BaseFunction) obj, forkOnly.length > 0 ? ScriptRuntime.toInt32(forkOnly[0]) : 0,
                            EnumSet.noneOf(DecompilerFlag.class));
                    break;
                } else {
                    throw ScriptRuntime.notFunctionError(null, null);
                }
            // A this value that is not a function gives false without error. A function must have
            // an object prototype, otherwise a type error is raised naming the function, or
            // "unknown" when it is not a BaseFunction.
            case 7:
                if (!(param2 instanceof Function)) {
                    result = Boolean.FALSE;
                    break;
                } else {
                    // For a BoundFunction, the prototype is taken from its target function, so a
                    // bound function tests against its target's prototype.
                    obj = param2 instanceof BoundFunction ? ((BaseFunction) BuiltinAccess.targetFunction((BoundFunction) param2)).getPrototypeProperty() : ScriptObject.getProperty(param2, "prototype");
                    if (!ScriptRuntime.isObject(obj)) {
                        throw ScriptRuntime.typeErrorById("msg.instanceof.bad.prototype",
                                new Object[]{param2 instanceof BaseFunction ? ((BaseFunction) param2).getFunctionName() : "unknown"});
                    }
                    // Only an object first argument can be tested against the prototype chain; a
                    // missing or primitive argument gives false.
                    if (forkOnly.length > 0) {
                        Object firstArg = forkOnly[0];
                        if (firstArg instanceof Scriptable) {
                            result = ScriptRuntime.jsDelegatesTo((Scriptable) firstArg, (Scriptable) obj);
                            return result;
                        }
                    }
                    result = Boolean.FALSE;
                    break;
                }
            // Cases 8 to 10 share one shape: check that this is an ES6Generator, take the first
            // argument or undefined, then resume. Case 8 resumes normally, while cases 9 and 10
            // resume abruptly with codes 2 and 1.
            case 8:
                TypeChecks.requireType(param2, ES6Generator.class);
                ES6Generator objArguments = (ES6Generator) param2;
                if (forkOnly.length >= 1) {
                    obj = forkOnly[0];
                } else {
                    obj = Undefined.INSTANCE;
                }
                // getClass() throws NullPointerException on a null generator before it is resumed.
                objArguments.getClass();
                return BuiltinAccess.resumeLocal(objArguments, argumentLib, invLambda_1, obj);
            case 9:
                TypeChecks.requireType(param2, ES6Generator.class);
                objArguments = (ES6Generator) param2;
                if (forkOnly.length >= 1) {
                    obj = forkOnly[0];
                } else {
                    obj = Undefined.INSTANCE;
                }
                objArguments.getClass();
                result = BuiltinAccess.resumeAbrupt(objArguments, 2, argumentLib, invLambda_1, obj);
                break;
            case 10:
                TypeChecks.requireType(param2, ES6Generator.class);
                objArguments = (ES6Generator) param2;
                if (forkOnly.length >= 1) {
                    obj = forkOnly[0];
                } else {
                    obj = Undefined.INSTANCE;
                }
                objArguments.getClass();
                result = BuiltinAccess.resumeAbrupt(objArguments, 1, argumentLib, invLambda_1, obj);
                break;
            // Returns the this value unchanged.
            case 11:
                result = param2;
                break;
            // Once the iterator reports done, or was already exhausted, it is marked exhausted and
            // the result carries done true with an undefined value. Otherwise the next value is
            // fetched and done is false. isExhausted is only consulted when isDone returns false.
            case 12:
                TypeChecks.requireType(param2, ES6Iterator.class);
                ES6Iterator iteratorObj = (ES6Iterator) param2;
                iteratorObj.getClass();
                Object nextValue = Undefined.INSTANCE;
                boolean done;
                if (BuiltinAccess.isDone(iteratorObj, argumentLib, invLambda_1) || BuiltinAccess.isExhausted(iteratorObj)) {
                    done = true;
                } else {
                    done = false;
                }
                if (!done) {
                    nextValue = BuiltinAccess.nextValue(iteratorObj, argumentLib, invLambda_1);
                } else {
                    BuiltinAccess.setExhausted(iteratorObj);
                }
                result = BuiltinAccess.makeIteratorResult(argumentLib, invLambda_1, done, nextValue);
                break;
            // Cases 13 and 15 to 19 convert this to an object and pass it with its length to
            // iterateArray; they differ only in the mode number (4 to 9). Cases 16 to 19 also call
            // requireObjectCoercible with their method name.
            case 13:
                Scriptable theObj = ScriptRuntime.toObject(argumentLib, invLambda_1, param2);
                result = ArrayOps.iterateArray(argumentLib, 4, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 14:
                // Builds an array of the arguments in order, created with the argument count as
                // its length.
                Scriptable objThis = MediaRequestFactory.createArray(argumentLib, invLambda_1, param2, (long) forkOnly.length, true);
                // From language version 200, when the array is a ScriptableObject, each element is
                // defined as an own property through a descriptor built with three true flags.
                // Otherwise a plain indexed set is used.
                if (argumentLib.getLanguageVersion() >= 200 && objThis instanceof ScriptableObject) {
                    ScriptableObject.DescriptorInfo desc = new ScriptableObject.DescriptorInfo(true, true, true, null);
                    for (int k = 0; k < forkOnly.length; k++) {
                        desc.value = forkOnly[k];
                        ((ScriptableObject) objThis).defineOwnProperty(argumentLib, k, desc);
                    }
                } else {
                    for (int k = 0; k < forkOnly.length; k++) {
                        ArrayOps.setIndexed(argumentLib, objThis, k, forkOnly[k]);
                    }
                }
                // Length is set explicitly afterwards, so it always equals the argument count: 3
                // for three arguments, 0 for none.
                MediaRequestFactory.setLengthProperty(objThis, (long) forkOnly.length);
                result = objThis;
                break;
            case 15:
                theObj = ScriptRuntime.toObject(argumentLib, invLambda_1, param2);
                result = ArrayOps.iterateArray(argumentLib, 5, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 16:
                theObj = ScriptRuntime.toObject(argumentLib, invLambda_1, param2);
                MediaRequestFactory.requireObjectCoercible("Array", "find", theObj);
                result = ArrayOps.iterateArray(argumentLib, 6, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 17:
                theObj = ScriptRuntime.toObject(argumentLib, invLambda_1, param2);
                MediaRequestFactory.requireObjectCoercible("Array", "findIndex", theObj);
                result = ArrayOps.iterateArray(argumentLib, 7, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 18:
                theObj = ScriptRuntime.toObject(argumentLib, invLambda_1, param2);
                MediaRequestFactory.requireObjectCoercible("Array", "findLast", theObj);
                result = ArrayOps.iterateArray(argumentLib, 8, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 19:
                theObj = ScriptRuntime.toObject(argumentLib, invLambda_1, param2);
                MediaRequestFactory.requireObjectCoercible("Array", "findLastIndex", theObj);
                result = ArrayOps.iterateArray(argumentLib, 9, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 20:
                // Cases 20 and 21 differ only in the mode passed to iterateWithLength.
                result = ArrayOps.iterateWithLength(argumentLib, 1, invLambda_1, param2, forkOnly);
                break;
            case 21:
                result = ArrayOps.iterateWithLength(argumentLib, 2, invLambda_1, param2, forkOnly);
                break;
            case 22:
                // Cases 22, 24 and 25 differ only in the two flags given to makeIterator; here the
                // first flag comes from context feature 4.
                result = MediaRequestFactory.makeIterator(argumentLib, invLambda_1, param2, argumentLib.hasFeature(4), false);
                break;
            case 23:
                result = MediaRequestFactory.fill(argumentLib, invLambda_1, param2, forkOnly);
                break;
            case 24:
                result = MediaRequestFactory.makeIterator(argumentLib, invLambda_1, param2, false, true);
                break;
            case 25:
                result = MediaRequestFactory.makeIterator(argumentLib, invLambda_1, param2, true, false);
                break;
            case 26:
                // Builds a new array from the first argument. Each element can be mapped through
                // the second argument, called with the third argument as its this. A second
                // argument that is defined but not a Function is a type error. An object with a
                // usable iterator is walked through next; anything else is read as an array-like
                // by its length.
                obj = forkOnly.length >= 1 ? forkOnly[0] : Undefined.INSTANCE;
                Scriptable selfObj = ScriptRuntime.toObject(invLambda_1, obj);
                Object mapFn = forkOnly.length >= 2 ? forkOnly[1] : Undefined.INSTANCE;
                boolean noMapFn = Undefined.isUndefined(mapFn);
                Function objFunction = null;
                Scriptable objCallable = null;
                if (!noMapFn) {
                    if (mapFn instanceof Function) {
                        objFunction = (Function) mapFn;
                        objCallable = ScriptRuntime.getApplyOrCallThis(argumentLib, invLambda_1,
                                forkOnly.length >= 3 ? forkOnly[2] : Undefined.SCRIPTABLE, 1, objFunction);
                    } else {
                        throw ScriptRuntime.typeErrorById("msg.map.function.not", new Object[0]);
                    }
                }
                Object iteratorProp = ScriptableObject.getProperty(selfObj, SymbolKey.ITERATOR);
                // The iterator path runs only when the Symbol.iterator property exists, is not
                // undefined, and calling it returns something other than undefined. obj is
                // reassigned to that iterator inside the condition; otherwise the array-like path
                // below runs.
                if (iteratorProp != NotFound.INSTANCE && !Undefined.isUndefined(iteratorProp)
                        && !Undefined.isUndefined(obj = ScriptRuntime.callIterator(argumentLib, invLambda_1, selfObj))) {
                    // The result array starts at length 0 and grows with each step, because the
                    // number of items is not known in advance.
                    Scriptable asList = MediaRequestFactory.createArray(argumentLib, invLambda_1, param2, 0L, false);
                    PropertyRef iteratorInfo = ScriptRuntime.getMethodProperty(obj, "next", argumentLib, invLambda_1);
                    Function nextTarget = iteratorInfo.getFunction();
                    Scriptable nextThis = (Scriptable) iteratorInfo.receiver;
                    // return is looked up once, before the first step. Any value other than null,
                    // undefined or a Function is an error before iteration starts.
                    Object returnProp = ScriptRuntime.getObjectProp(obj, "return", argumentLib, invLambda_1);
                    Function returnTarget = null;
                    if (returnProp != null && !Undefined.isUndefined(returnProp)) {
                        if (returnProp instanceof Function) {
                            returnTarget = (Function) returnProp;
                        } else {
                            throw ScriptRuntime.throwIteratorError("return", obj, returnProp);
                        }
                    }
                    long index = 0L;
                    // The iterator's "return" is called when iteration ends, also after a failure.
                    try {
                        while (true) {
                            // next is called with its own receiver as this. A missing done
                            // property counts as undefined, which is false, so iteration
                            // continues.
                            Object step = nextTarget.call(argumentLib, invLambda_1, nextThis, ScriptRuntime.emptyArgs);
                            Object doneValue = ScriptObject.getProperty(ScriptObject.ensureScriptable(step), "done");
                            if (doneValue == NotFound.INSTANCE) {
                                doneValue = Undefined.INSTANCE;
                            }
                            if (ScriptRuntime.toBoolean(doneValue)) {
                                break;
                            }
                            Object colorMask = ScriptRuntime.getObjectProp(step, "value", argumentLib, invLambda_1);
                            if (!noMapFn) {
                                // The mapping function receives the value and its index as a Long;
                                // for example, the third value is passed with 2.
                                colorMask = objFunction.call(argumentLib, invLambda_1, objCallable, new Object[]{colorMask, Long.valueOf(index)});
                            }
                            ArrayOps.setIndexed(argumentLib, asList, index, colorMask);
                            index += 1L;
                        }
                    } catch (Throwable throwable) {
                        // On any failure, including one from next or from the mapping function,
                        // return is called if present, with next's receiver as this. An error from
                        // return is attached as suppressed, and the original throwable is rethrown
                        // unchanged.
                        if (returnTarget != null) {
                            try {
                                returnTarget.call(argumentLib, invLambda_1, nextThis, ScriptRuntime.emptyArgs);
                            } catch (Throwable suppressed) {
                                throwable.addSuppressed(suppressed);
                            }
                        }
                        throw sneakyThrow(throwable);
                    }
                    // return is also called after normal completion; here an error it throws
                    // propagates directly.
                    if (returnTarget != null) {
                        returnTarget.call(argumentLib, invLambda_1, nextThis, ScriptRuntime.emptyArgs);
                    }
                    // Length equals the number of items stored, for example 3 after three steps.
                    MediaRequestFactory.setLengthProperty(asList, index);
                    result = asList;
                    break;
                }
                // Array-like path: length is read once, and elements 0 to length-1 are copied,
                // each mapped with its index when a function was given. The result is created with
                // that length up front.
                long length = MediaRequestFactory.getLengthProperty(selfObj);
                Scriptable asList = MediaRequestFactory.createArray(argumentLib, invLambda_1, param2, length, true);
                long count = 0L;
                while (count < length) {
                    Object element = MediaRequestFactory.getElem(selfObj, count);
                    if (!noMapFn) {
                        element = objFunction.call(argumentLib, invLambda_1, objCallable, new Object[]{element, Long.valueOf(count)});
                    }
                    ArrayOps.setIndexed(argumentLib, asList, count, element);
                    count++;
                }
                MediaRequestFactory.setLengthProperty(asList, length);
                result = asList;
                break;
            case 27:
                result = MediaRequestFactory.copyWithin(argumentLib, invLambda_1, param2, forkOnly);
                break;
            case 28:
                result = MediaRequestFactory.toReversed(argumentLib, invLambda_1, param2);
                break;
            default:
                // Every opcode without its own case sorts the this object in place, using the
                // comparator bound from the arguments, and returns that same object.
                Scriptable thisObj = ScriptRuntime.toObject(argumentLib, invLambda_1, param2);
                MediaRequestFactory.sort(thisObj, ArrayOps.bindFunction(argumentLib, invLambda_1, forkOnly));
                result = thisObj;
        }
        return result;
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable passes through unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
