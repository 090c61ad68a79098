package unnamed;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Runs one of a fixed set of builtins, chosen by the opcode given at construction. Any opcode
 * outside 0 to 28 falls through to the default branch, which sorts.
 */
public final class BuiltinFunction2 implements Builtin, Serializable {
    public final int opcode;

    public BuiltinFunction2(int i) {
        this.opcode = i;
    }

    @Override
    public final Object call(Context3 argumentLib, ObjectWrapper invLambda_1, ObjectWrapper param2, Object[] forkOnly) {
        Object result;
        ObjectWrapper methodsCopy = null;
        Object obj;
        switch (this.opcode) {
            case 0:
                JsFunction.construct(argumentLib, invLambda_1, forkOnly);
                throw null;
            case 1:
                return UndefinedValue.INSTANCE;
            case 2:
                // Opcodes 2 and 4 differ only in the boolean passed to applyOrCall.
                return RuntimeSupport.applyOrCall(argumentLib, invLambda_1, param2, true, forkOnly);
            case 3:
                // Binding requires a function as this. The first argument becomes the bound this
                // and the rest become the bound arguments. For example, three arguments give a
                // bound this plus two bound arguments; with none, this stays null and the bound
                // arguments are EMPTY_ARGS.
                if (param2 instanceof ScriptFunction) {
                    ScriptFunction targetFunction = (ScriptFunction) param2;
                    int numXForking = forkOnly.length;
                    Object[] methodsArgs;
                    if (numXForking > 0) {
                        methodsCopy = RuntimeSupport.toObjectOrNull(argumentLib, invLambda_1, forkOnly[0]);
                        numXForking--;
                        methodsArgs = new Object[numXForking];
                        System.arraycopy(forkOnly, 1, methodsArgs, 0, numXForking);
                    } else {
                        methodsArgs = RuntimeSupport.EMPTY_ARGS;
                    }
                    result = new BoundFunctionObject(targetFunction, argumentLib, invLambda_1, methodsCopy, methodsArgs);
                } else {
                    throw RuntimeSupport.notFunctionError(param2, param2);
                }
                break;
            case 4:
                return RuntimeSupport.applyOrCall(argumentLib, invLambda_1, param2, false, forkOnly);
            case 5:
                if (param2 != null) {
                    obj = param2.getDefaultValue(RuntimeSupport.FUNCTION_CLASS);
                    ScriptObject.ensureType(obj, JsFunction.class, "toSource");
                    JsFunction functionObj = (JsFunction) obj;
                    EnumSet set = EnumSet.of(DecompileFlag.TO_SOURCE);
                    int breakpoints;
                    // A non-negative first argument is used as the indent and clears TO_SOURCE. A
                    // negative or missing one keeps TO_SOURCE with indent 0. For example, 2 gives
                    // indent 2 with no flags, and -1 gives indent 0 with TO_SOURCE.
                    if (forkOnly.length != 0 && (breakpoints = RuntimeSupport.toInt32(forkOnly[0])) >= 0) {
                        set = EnumSet.noneOf(DecompileFlag.class);
                    } else {
                        breakpoints = 0;
                    }
                    result = functionObj.decompile(breakpoints, set);
                    break;
                } else {
                    throw RuntimeSupport.notFunctionError(null, null);
                }
            case 6:
                if (param2 != null) {
                    obj = param2.getDefaultValue(RuntimeSupport.FUNCTION_CLASS);
                    ScriptObject.ensureType(obj, JsFunction.class, "toString");
                    // Unlike toSource, the first argument is passed on as is, even when negative,
                    // and no flag is ever set.
                    result = ((JsFunction) obj).decompile(forkOnly.length > 0 ? RuntimeSupport.toInt32(forkOnly[0]) : 0,
                            EnumSet.noneOf(DecompileFlag.class));
                    break;
                } else {
                    throw RuntimeSupport.notFunctionError(null, null);
                }
            case 7:
                // A this that is not a function gives false rather than an error.
                if (!(param2 instanceof ScriptFunction)) {
                    result = Boolean.FALSE;
                    break;
                } else if (!(param2 instanceof BoundFunctionObject)) {
                    obj = ScriptObject.getProperty(param2, "prototype");
                    // A "prototype" that is not an object is a TypeError, named after the function
                    // when it has a name.
                    if (!RuntimeSupport.isObject(obj)) {
                        throw RuntimeSupport.typeErrorById("msg.instanceof.bad.prototype",
                                new Object[]{param2 instanceof JsFunction ? ((JsFunction) param2).getFunctionName() : "unknown"});
                    }
                    if (forkOnly.length > 0) {
                        Object firstArg = forkOnly[0];
                        // A missing or non-object argument gives false.
                        if (firstArg instanceof ObjectWrapper) {
                            result = RuntimeSupport.delegatesTo((ObjectWrapper) firstArg, (ObjectWrapper) obj);
                            return result;
                        }
                    }
                    result = Boolean.FALSE;
                    break;
                } else {
                    BoundFunctionObject boundFunction = (BoundFunctionObject) param2;
                    boundFunction.target.getClass();
                    RuntimeChecks.verify();
                    result = null;
                    break;
                }
            case 8:
                ThisChecks.requireThisType(param2, GeneratorObject.class);
                GeneratorObject objArguments = (GeneratorObject) param2;
                if (forkOnly.length >= 1) {
                    obj = forkOnly[0];
                } else {
                    obj = UndefinedValue.INSTANCE;
                }
                objArguments.getClass();
                int methodsArgs2 = objArguments.state;
                // State 4 returns a done result without running. State 3 is rejected with the
                // executing error.
                if (methodsArgs2 == 4) {
                    result = JsIterator.makeIteratorResult(argumentLib, invLambda_1, Boolean.TRUE, UndefinedValue.INSTANCE);
                    break;
                }
                if (methodsArgs2 == 3) {
                    throw RuntimeSupport.typeErrorById("msg.generator.executing", new Object[0]);
                }
                JsIterator.makeIteratorResult(argumentLib, invLambda_1, Boolean.FALSE, UndefinedValue.INSTANCE);
                // The finally block sets the state back to 2 however the body exits.
                objArguments.state = 3;
                try {
                    throw null;
                } finally {
                    objArguments.state = 2;
                }
            case 9:
                ThisChecks.requireThisType(param2, GeneratorObject.class);
                objArguments = (GeneratorObject) param2;
                if (forkOnly.length >= 1) {
                    obj = forkOnly[0];
                } else {
                    obj = UndefinedValue.INSTANCE;
                }
                objArguments.getClass();
                // Opcodes 9 and 10 differ only in the mode passed to resume. A missing argument is
                // sent as undefined.
                result = objArguments.resume(2, argumentLib, invLambda_1, obj);
                break;
            case 10:
                ThisChecks.requireThisType(param2, GeneratorObject.class);
                objArguments = (GeneratorObject) param2;
                if (forkOnly.length >= 1) {
                    obj = forkOnly[0];
                } else {
                    obj = UndefinedValue.INSTANCE;
                }
                objArguments.getClass();
                result = objArguments.resume(1, argumentLib, invLambda_1, obj);
                break;
            case 11:
                result = param2;
                break;
            case 12:
                ThisChecks.requireThisType(param2, JsIterator.class);
                JsIterator iteratorObj = (JsIterator) param2;
                iteratorObj.getClass();
                Object nextValue = UndefinedValue.INSTANCE;
                boolean done;
                // Once done, the exhausted flag stays set, so later calls report done even if
                // isDone changes.
                if (iteratorObj.isDone(argumentLib, invLambda_1) || iteratorObj.exhausted) {
                    done = true;
                } else {
                    done = false;
                }
                if (!done) {
                    nextValue = iteratorObj.nextValue(argumentLib, invLambda_1);
                } else {
                    iteratorObj.exhausted = true;
                }
                result = JsIterator.makeIteratorResult(argumentLib, invLambda_1, done, nextValue);
                break;
            case 13:
                ObjectWrapper theObj = RuntimeSupport.toObject(argumentLib, invLambda_1, param2);
                result = ArrayOps.iterativeMethod(argumentLib, 4, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 14:
                ObjectWrapper objThis = MediaRequestFactory.createArray(argumentLib, invLambda_1, param2, (long) forkOnly.length, true);
                // From language version 200, elements are defined as own properties through one
                // descriptor. That descriptor is reused, with only its value replaced per element.
                if (argumentLib.languageVersion >= 200 && objThis instanceof ScriptObject) {
                    PropertyDescriptor desc = new PropertyDescriptor(null, true, 0);
                    for (int k = 0; k < forkOnly.length; k++) {
                        desc.value = forkOnly[k];
                        ((ScriptObject) objThis).defineOwnProperty(argumentLib, k, desc);
                    }
                } else {
                    for (int k = 0; k < forkOnly.length; k++) {
                        ArrayOps.defineElem(argumentLib, objThis, k, forkOnly[k]);
                    }
                }
                // Length is always set to the argument count, including 0.
                MediaRequestFactory.setLengthProperty(objThis, (long) forkOnly.length);
                result = objThis;
                break;
            case 15:
                theObj = RuntimeSupport.toObject(argumentLib, invLambda_1, param2);
                result = ArrayOps.iterativeMethod(argumentLib, 5, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 16:
                theObj = RuntimeSupport.toObject(argumentLib, invLambda_1, param2);
                CoercionChecks.requireObjectCoercible("Array", "find", theObj);
                result = ArrayOps.iterativeMethod(argumentLib, 6, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 17:
                theObj = RuntimeSupport.toObject(argumentLib, invLambda_1, param2);
                CoercionChecks.requireObjectCoercible("Array", "findIndex", theObj);
                result = ArrayOps.iterativeMethod(argumentLib, 7, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 18:
                theObj = RuntimeSupport.toObject(argumentLib, invLambda_1, param2);
                CoercionChecks.requireObjectCoercible("Array", "findLast", theObj);
                result = ArrayOps.iterativeMethod(argumentLib, 8, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 19:
                theObj = RuntimeSupport.toObject(argumentLib, invLambda_1, param2);
                CoercionChecks.requireObjectCoercible("Array", "findLastIndex", theObj);
                result = ArrayOps.iterativeMethod(argumentLib, 9, invLambda_1, theObj, forkOnly, MediaRequestFactory.getLengthProperty(theObj));
                break;
            case 20:
                result = ArrayOps.reduceMethod(argumentLib, 1, invLambda_1, param2, forkOnly);
                break;
            case 21:
                result = ArrayOps.reduceMethod(argumentLib, 2, invLambda_1, param2, forkOnly);
                break;
            case 22:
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
                // Missing arguments default: the source and the map function to undefined, and the
                // map this to SCRIPTABLE_INSTANCE.
                obj = forkOnly.length >= 1 ? forkOnly[0] : UndefinedValue.INSTANCE;
                ObjectWrapper selfObj = RuntimeSupport.toObjectInScope(invLambda_1, obj);
                Object mapFn = forkOnly.length >= 2 ? forkOnly[1] : UndefinedValue.INSTANCE;
                boolean noMapFn = UndefinedValue.isUndefined(mapFn);
                CallableObject objFunction = null;
                ObjectWrapper objCallable = null;
                // A map function that is neither undefined nor callable throws before the source
                // is read.
                if (!noMapFn) {
                    if (mapFn instanceof CallableObject) {
                        objFunction = (CallableObject) mapFn;
                        objCallable = RuntimeSupport.toCallThis(1, argumentLib, invLambda_1,
                                forkOnly.length >= 3 ? forkOnly[2] : UndefinedValue.SCRIPTABLE_INSTANCE);
                    } else {
                        throw RuntimeSupport.typeErrorById("msg.map.function.not", new Object[0]);
                    }
                }
                Object iteratorProp = ScriptObject.getSymbolProperty(selfObj, SymbolKeys.ITERATOR);
                // The iterator path is used only if the iterator property exists and is not
                // undefined, and the iterator call returns something other than undefined.
                // Otherwise the source is read as array-like by its length.
                if (iteratorProp != NotFound.INSTANCE && !UndefinedValue.isUndefined(iteratorProp)
                        && !UndefinedValue.isUndefined(obj = RuntimeSupport.callIterator(argumentLib, invLambda_1, selfObj))) {
                    ObjectWrapper asList = MediaRequestFactory.createArray(argumentLib, invLambda_1, param2, 0L, false);
                    FunctionAndThis iteratorInfo = RuntimeSupport.getPropFunctionAndThis(obj, "next", argumentLib, invLambda_1);
                    ScriptFunction nextTarget = iteratorInfo.getFunction();
                    ObjectWrapper nextThis = (ObjectWrapper) iteratorInfo.thisObj;
                    Object returnProp = RuntimeSupport.getObjectProp(obj, "return", argumentLib, invLambda_1);
                    ScriptFunction returnTarget = null;
                    // Both null and undefined mean there is no "return" method. Any other
                    // non-function value throws.
                    if (returnProp != null && !UndefinedValue.isUndefined(returnProp)) {
                        if (returnProp instanceof ScriptFunction) {
                            returnTarget = (ScriptFunction) returnProp;
                        } else {
                            throw RuntimeSupport.notFunctionPropertyError("return", obj, returnProp);
                        }
                    }
                    long index = 0L;
                    // The iterator's "return" is called when iteration ends, also after a failure.
                    try {
                        while (true) {
                            Object step = nextTarget.call(argumentLib, invLambda_1, nextThis, RuntimeSupport.EMPTY_ARGS);
                            Object doneValue = ScriptObject.getProperty(ScriptObject.ensureScriptable(step), "done");
                            // A missing "done" counts as false, so iteration continues.
                            if (doneValue == NotFound.INSTANCE) {
                                doneValue = UndefinedValue.INSTANCE;
                            }
                            if (RuntimeSupport.toBoolean(doneValue)) {
                                break;
                            }
                            Object colorMask = RuntimeSupport.getObjectProp(step, "value", argumentLib, invLambda_1);
                            if (!noMapFn) {
                                // The map function receives the value and its zero-based index.
                                colorMask = objFunction.call(argumentLib, invLambda_1, objCallable, new Object[]{colorMask, Long.valueOf(index)});
                            }
                            ArrayOps.defineElem(argumentLib, asList, index, colorMask);
                            index += 1L;
                        }
                    } catch (Throwable throwable) {
                        if (returnTarget != null) {
                            try {
                                returnTarget.call(argumentLib, invLambda_1, nextThis, RuntimeSupport.EMPTY_ARGS);
                            } catch (Throwable suppressed) {
                                // An error from "return" is attached as suppressed, so the
                                // original failure is what propagates.
                                throwable.addSuppressed(suppressed);
                            }
                        }
                        throw sneakyThrow(throwable);
                    }
                    // "return" is also called after a normal finish. Here its errors propagate
                    // directly.
                    if (returnTarget != null) {
                        returnTarget.call(argumentLib, invLambda_1, nextThis, RuntimeSupport.EMPTY_ARGS);
                    }
                    // Length equals the number of values read.
                    MediaRequestFactory.setLengthProperty(asList, index);
                    result = asList;
                    break;
                }
                long length = MediaRequestFactory.getLengthProperty(selfObj);
                // The array-like path visits every index from 0 to length-1, holes included, and
                // maps each one.
                ObjectWrapper asList = MediaRequestFactory.createArray(argumentLib, invLambda_1, param2, length, true);
                long count = 0L;
                while (count < length) {
                    Object element = MediaRequestFactory.getElem(selfObj, count);
                    if (!noMapFn) {
                        element = objFunction.call(argumentLib, invLambda_1, objCallable, new Object[]{element, Long.valueOf(count)});
                    }
                    ArrayOps.defineElem(argumentLib, asList, count, element);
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
                ObjectWrapper thisObj = RuntimeSupport.toObject(argumentLib, invLambda_1, param2);
                // Sorts in place and returns the same object.
                MediaRequestFactory.sort(thisObj, ArrayOps.getSortComparator(argumentLib, invLambda_1, forkOnly));
                result = thisObj;
        }
        return result;
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any throwable, checked or not, leaves unchanged. The
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
