package unnamed;

public abstract class ArrayOps {
    public static final EmptyInstance EMPTY_INSTANCE = new EmptyInstance(0);
    public static final BindingResult NOT_FOUND_INSTANCE = new BindingResult();

    /**
     * When the source is a NativeArray, its "constructor" property decides how the result is
     * built. Otherwise, or when that resolves to undefined, a plain array of length i is created
     * in the given scope.
     */
    public static ObjectWrapper toConstructorValue(Context3 context3, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, int i) {
        if (objectWrapper2 instanceof NativeArray) {
            Object property = ScriptableObject.getProperty(objectWrapper2, "constructor");
            if (property instanceof ObjectWrapper) {
                property = ScriptableObject.resolveProperty((ObjectWrapper) property, PropertyKeys.CONSTRUCTOR);
                // Null or NotFound counts as undefined, so the default array is used instead.
                if (property == null || property == NotFound.INSTANCE) {
                    property = Undefined.INSTANCE;
                }
            }
            if (!Undefined.isUndefined(property)) {
                if (property instanceof Callable) {
                    return ((Callable) property).call(context3, objectWrapper, new Object[]{Double.valueOf(i)});
                }
                // A defined constructor that cannot be called is a TypeError, not a silent
                // fallback.
                throw ScriptRuntime.typeError("msg.ctor.not.found", objectWrapper2);
            }
        }
        return Context3.constructArray(i, objectWrapper);
    }

    public static Object iterateArray(Context3 context3, int i, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, Object[] objArr, long j) {
        // Kind 4 hands j to toConstructorValue as an int length. Lengths above Integer.MAX_VALUE
        // raise a RangeError before any callback runs.
        if (i == 4 && j > 2147483647L) {
            throw ScriptRuntime.constructError("RangeError", ScriptRuntime.getMessage("msg.arraylength.bad"));
        }
        // The callback is the first argument. If it is missing it becomes undefined, and
        // toFunctionObject then throws.
        FunctionObject functionObject = toFunctionObject(context3, objArr.length > 0 ? objArr[0] : Undefined.INSTANCE);
        ObjectWrapper parentScope = ScriptableObject.getParentScope(functionObject);
        ObjectWrapper objectWrapper3 = parentScope;
        // The optional second argument is the callback's this. Null or undefined keeps the
        // callback's parent scope.
        if (objArr.length >= 2) {
            Object obj = objArr[1];
            if (!(obj == null || obj == Undefined.INSTANCE)) {
                objectWrapper3 = ScriptRuntime.toObject(context3, objectWrapper, obj);
            }
        }
        // Only kinds 2 and 4 build a result object. For every other kind constructorValue stays
        // null.
        ObjectWrapper constructorValue = (i == 2 || i == 4) ? toConstructorValue(context3, objectWrapper, objectWrapper2, i == 4 ? (int) j : 0) : null;
        long j2 = 0;
        // Kinds 8 and 9 walk the array from the last index down to 0
        long j3 = (i == 8 || i == 9) ? j - 1 : 0;
        // j4 is the exclusive end and step the direction. For j = 3, a descending walk visits 2,
        // 1, 0 and stops at -1.
        long j4 = (i == 8 || i == 9) ? -1 : j;
        long step = (i == 8 || i == 9) ? -1 : 1;
        for (; j3 != j4; j3 += step) {
            Object indexed = getIndexed(objectWrapper2, j3);
            if (indexed == NotFound.INSTANCE) {
                // Holes are skipped, except for kinds 6 to 9, which see them as undefined.
                if (i != 6 && i != 7 && i != 8 && i != 9) {
                    continue;
                }
                indexed = Undefined.INSTANCE;
            }
            // The callback receives (element, index, array), with the index boxed as a Long.
            Object[] objArr2 = new Object[]{indexed, Long.valueOf(j3), objectWrapper2};
            Object call = functionObject.call(context3, parentScope, objectWrapper3, objArr2);
            switch (FloatMath.arrayOpKind(i)) {
                case 0:
                    if (ScriptRuntime.toBoolean(call)) {
                        break;
                    }
                    return Boolean.FALSE;
                case 1:
                    if (ScriptRuntime.toBoolean(call)) {
                        // j2 counts kept elements, so matches are packed at 0, 1, 2… no matter
                        // which source indexes were skipped.
                        setIndexed(context3, constructorValue, j2, objArr2[0]);
                        j2++;
                        break;
                    }
                    break;
                case 3:
                    // Results are stored at the source index, so skipped holes stay holes in the
                    // result.
                    setIndexed(context3, constructorValue, j3, call);
                    break;
                case 4:
                    if (!ScriptRuntime.toBoolean(call)) {
                        break;
                    }
                    return Boolean.TRUE;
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
        // This is reached only when no early return fired. For example, the index searches return
        // -1 here.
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
     * Indexes above Integer.MAX_VALUE cannot go through the int putIndexed, so they are stored
     * under their decimal string key.
     */
    public static void setIndexed(Context3 context3, ObjectWrapper objectWrapper, long j, Object obj) {
        if ((objectWrapper instanceof NativeArray) && ((NativeArray) objectWrapper).dense) {
            if (j > 2147483647L) {
                objectWrapper.put(objectWrapper, obj, Long.toString(j));
            } else {
                objectWrapper.putIndexed((int) j, objectWrapper, obj);
            }
        } else if (objectWrapper instanceof ScriptableObject) {
            // This defines a writable, enumerable, configurable property on the target instead of
            // assigning through put.
            PropertyDescriptor propertyDescriptor = new PropertyDescriptor();
            propertyDescriptor.writable = Boolean.TRUE;
            propertyDescriptor.enumerable = Boolean.TRUE;
            propertyDescriptor.configurable = Boolean.TRUE;
            propertyDescriptor.setter = NotFound.INSTANCE;
            propertyDescriptor.getter = NotFound.INSTANCE;
            propertyDescriptor.value = obj;
            propertyDescriptor.hasValue = false;
            ((ScriptableObject) objectWrapper).defineOwnProperty(context3, j, propertyDescriptor);
        } else {
            if (j > 2147483647L) {
                objectWrapper.put(objectWrapper, obj, Long.toString(j));
            } else {
                objectWrapper.putIndexed((int) j, objectWrapper, obj);
            }
        }
    }

    /**
     * Anything that is not a FunctionObject is rejected. An ErrorObject is also rejected once
     * callDepth reaches 200 while a stack frame exists.
     */
    public static FunctionObject toFunctionObject(Context3 context3, Object obj) {
        if (!(obj instanceof FunctionObject)) {
            throw ScriptRuntime.notFunctionError(obj, obj);
        } else if (context3.callDepth < 200 || ScriptRuntime.getLastStackFrame(context3) == null || !(obj instanceof ErrorObject)) {
            return (FunctionObject) obj;
        } else {
            throw ScriptRuntime.notFunctionError(obj, obj);
        }
    }

    public static Object getIndexed(ObjectWrapper objectWrapper, long j) {
        // Indexes in int range use the indexed lookup. Negative or larger ones fall back to a
        // string key.
        if (j >= 0 && j <= 2147483647L) {
            return ScriptableObject.getIndexedProperty((int) j, objectWrapper);
        }
        return ScriptableObject.getProperty(objectWrapper, Long.toString(j));
    }

    public static BindingResult bindFunction(Context3 context3, ObjectWrapper objectWrapper, Object[] objArr) {
        // With no argument, or undefined, the shared NOT_FOUND_INSTANCE is returned.
        if (objArr.length <= 0 || Undefined.INSTANCE == objArr[0]) {
            return NOT_FOUND_INSTANCE;
        }
        Object obj = objArr[0];
        CallTarget target;
        if (obj instanceof Scriptable) {
            Scriptable scriptable = (Scriptable) obj;
            ObjectWrapper objectWrapper2;
            if (scriptable instanceof FunctionObject) {
                objectWrapper2 = ((FunctionObject) scriptable).getScope();
            } else {
                objectWrapper2 = null;
            }
            // A Scriptable without a function scope is reported, and null is returned instead of a
            // binding.
            if (objectWrapper2 == null) {
                ErrorReporter.reportMissing();
                return null;
            }
            // An arguments object is never used as the scope; its parent is used instead.
            if (objectWrapper2 instanceof ArgumentsObject) {
                objectWrapper2 = ScriptableObject.getParentScope(objectWrapper2);
            }
            target = new CallTarget(scriptable, objectWrapper2, obj);
        } else {
            target = new CallTarget(obj, null, obj);
        }
        Scriptable callable = target.getCallable();
        ObjectWrapper scope = (ObjectWrapper) target.scope;
        Object[] objArr2 = new Object[2];
        return new BindingResult(new BindingCallback(callable, context3, objectWrapper, scope, objArr2));
    }

    public static Object iterateWithLength(Context3 context3, int i, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, Object[] objArr) {
        ObjectWrapper objectToObject = ScriptRuntime.toObject(context3, objectWrapper, objectWrapper2);
        return reduceArray(context3, i, objectToObject, objArr, NativeArray.lengthOf(objectToObject));
    }

    /**
     * Kind 1 folds from index 0 upward, and any other kind folds from j - 1 down. Without an
     * initial value, the first present element seeds the accumulator, and the callback gets (acc,
     * element, index, array).
     */
    public static Object reduceArray(Context3 context3, int i, ObjectWrapper objectWrapper, Object[] objArr, long j) {
        Object obj;
        if (objArr.length > 0) {
            obj = objArr[0];
        } else {
            obj = Undefined.INSTANCE;
        }
        if (!(obj instanceof FunctionObject)) {
            throw ScriptRuntime.notFunctionError(obj, obj);
        }
        FunctionObject functionObject = (FunctionObject) obj;
        ObjectWrapper parentScope = ScriptableObject.getParentScope(functionObject);
        boolean z = i == 1;
        // NotFound marks "no initial value", so an explicit undefined still counts as one.
        Object obj2 = objArr.length > 1 ? objArr[1] : NotFound.INSTANCE;
        long j2 = 0;
        while (true) {
            long j3 = j2;
            long j4;
            if (j3 >= j) {
                if (obj2 != NotFound.INSTANCE) {
                    return obj2;
                }
                // No present elements and no initial value raise a TypeError. For j = 0 with an
                // initial value, that value is returned unchanged.
                throw ScriptRuntime.typeError("msg.empty.array.reduce");
            } else if (z) {
                j4 = j3;
            } else {
                j4 = (j - 1) - j3;
            }
            Object indexed = getIndexed(objectWrapper, j4);
            if (indexed != NotFound.INSTANCE) {
                if (obj2 == NotFound.INSTANCE) {
                    obj2 = indexed;
                } else {
                    obj2 = functionObject.call(context3, parentScope, parentScope, new Object[]{obj2, indexed, Long.valueOf(j4), objectWrapper});
                }
            }
            j2++;
        }
    }

    /**
     * The cast truncates toward zero. With l = 10: -2 gives 8, -15 gives 0, 12 gives 10, and 3.7
     * gives 3.
     */
    public static long clampToLong(double value, long l) {
        // Negative values count back from l; the result is kept within [0, l]
        if (value < 0.0) {
            value += l;
            if (value < 0.0) return 0;
            else return (long) value;
        }

        if (value > l) return l;
        return (long) value;
    }
}
