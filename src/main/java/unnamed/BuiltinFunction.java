/*
 * Runs one of a fixed set of script-callable built-in operations, chosen by the integer opId given
 * at construction; each call to call takes exactly one branch of the switch. The branches cover
 * object reflection (descriptors, prototypes, key and value listing, extensibility, property
 * definition), promise operations built around PromiseCapability and PromiseImpl, a proxy paired
 * with a revoke function, and an apply with an explicit receiver. Missing positional arguments are
 * read as Undefined.INSTANCE rather than failing. Several promise branches catch RhinoException
 * and hand it to the capability's reject function, so the caller gets a promise instead of an
 * exception.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.CompoundOperationMap;
import org.mozilla.javascript.Constructable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.ScriptableObject.DescriptorInfo;
import org.mozilla.javascript.Symbol;

/**
 * Instances hold no state but opId, so two instances with the same opId behave identically.
 */
final public class BuiltinFunction implements Builtin, Serializable {
    /**
     * Selects the switch branch in call; only 0 through 28 have their own case, and any other
     * value reaches the default property test.
     */
    public final int opId;

    public BuiltinFunction(int opId) {
        this.opId = opId;
    }

    /**
     * The args array may be shorter than a branch expects; most branches check args.length before
     * each index and substitute Undefined.INSTANCE, while cases 2 and 28 throw on too few
     * arguments instead.
     */
    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Any opId not listed below falls to the default case, the property test (own or inherited) at the end.
        switch (opId) {
            case 0:
                // Converts the receiver itself to an object, throwing when it cannot be converted.
                return ScriptRuntime.toObjectOrThrow(context, scope, thisObj);
            case 1: {
                Object objectObj;
                if (args.length < 1) {
                    objectObj = Undefined.INSTANCE;
                } else {
                    objectObj = args[0];
                }
                Scriptable object = NativeObject.toObject(context, scope, objectObj);
                Object key;
                if (args.length < 2) {
                    key = Undefined.INSTANCE;
                } else {
                    key = args[1];
                }
                // The key is passed unconverted; a null descriptor means the coerced object has no
                // own property for it, which the branch reports as undefined.
                DescriptorInfo accessor = BuiltinAccess.getOwnPropertyDescriptor(ScriptObject.toScriptObject(object), context, key);
                if (accessor == null) {
                    return Undefined.INSTANCE;
                }
                return BuiltinAccess.descriptorObject(accessor, scope);
            }
            case 2: {
                // The count is checked before args[1] is read; the error carries the expected
                // count 2 and the actual count, so one argument gives "2" and "1".
                if (args.length < 2) {
                    throw ScriptRuntime.makeError("msg.method.missing.parameter", "Object.setPrototypeOf", "2", Integer.toString(args.length));
                }
                Scriptable proto = null;
                Object protoArg = args[1];
                // A null second argument is not wrapped and reaches setProto as null.
                if (protoArg != null) {
                    proto = ScriptObject.toWrapper(protoArg);
                }
                // The symbol test runs on the wrapped value, so a symbol prototype is rejected
                // before the target is examined.
                if (ScriptRuntime.isSymbol(proto)) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(proto));
                }
                Object target = args[0];
                // The target is checked for being coercible only when the language version is at
                // least 200; below that it goes straight to setProto.
                if (context.getLanguageVersion() >= 200) {
                    MediaRequestFactory.requireObjectCoercible("Object", "setPrototypeOf", target);
                }
                return NativeObject.setProto(proto, target);
            }
            case 3: {
                Object arg;
                if (args.length < 1) {
                    arg = Undefined.INSTANCE;
                } else {
                    arg = args[0];
                }
                Scriptable target = NativeObject.toObject(context, scope, arg);
                Object[] ids = target.getIds();
                int i = 0;
                int j = 0;
                // compacts the enumerable [key, value] pairs to the front of ids
                for (Object id : ids) {
                    if (id instanceof Integer) {
                        // i never exceeds j, so ids[j] is read before ids[i] can overwrite it;
                        // when i equals j the pair simply replaces its own key.
                        int intId = (Integer) id;
                        if (target.has(intId, target) && NativeObject.isEnumerableIndex(intId, target)) {
                            ids[i++] = context.newArray(scope, new Object[]{ScriptRuntime.toPropertyKey(ids[j]), target.get(intId, target)});
                        }
                    } else {
                        String propertyKey = ScriptRuntime.toPropertyKey(id);
                        if (target.has(propertyKey, target) && NativeObject.isEnumerableNamed(target, propertyKey)) {
                            ids[i++] = context.newArray(scope, new Object[]{propertyKey, target.get(propertyKey, target)});
                        }
                    }
                    j++;
                }
                // Example: ids [0, "a", "b"] with "a" not enumerable gives i = 2 after the loop,
                // so the array is cut to the two pairs for 0 and "b"; the copy is skipped when
                // every key qualified.
                if (i != ids.length) {
                    ids = Arrays.copyOf(ids, i);
                }
                return context.newArray(scope, ids);
            }
            case 4: {
                Object key;
                if (args.length < 1) {
                    key = Undefined.INSTANCE;
                } else {
                    key = args[0];
                }
                Scriptable source = NativeObject.toObject(context, scope, key);
                Scriptable newObj = context.newObject(scope);
                // enumerate walks the source and each visited property is written into newObj by
                // the CopyProperties callback, so the result is a fresh plain object made in this
                // scope.
                ScriptRuntime.enumerate(context, scope, source, new CopyProperties(newObj));
                return newObj;
            }
            case 5: {
                Object obj;
                if (args.length < 1) {
                    obj = Undefined.INSTANCE;
                } else {
                    obj = args[0];
                }
                Scriptable target = NativeObject.toObject(context, scope, obj);
                Object[] ids = target.getIds();
                int i = 0;
                // Same compaction as case 3 but keeping only values; the key comes from the loop
                // variable, so no second counter is needed.
                for (Object id : ids) {
                    if (id instanceof Integer) {
                        int intId = (Integer) id;
                        if (target.has(intId, target) && NativeObject.isEnumerableIndex(intId, target)) {
                            ids[i++] = target.get(intId, target);
                        }
                    } else {
                        String propertyKey = ScriptRuntime.toPropertyKey(id);
                        if (target.has(propertyKey, target) && NativeObject.isEnumerableNamed(target, propertyKey)) {
                            ids[i++] = target.get(propertyKey, target);
                        }
                    }
                }
                if (i != ids.length) {
                    ids = Arrays.copyOf(ids, i);
                }
                return context.newArray(scope, ids);
            }
            case 6: {
                Object missing = Undefined.INSTANCE;
                if (args.length < 1) {
                    // With no arguments both sides are undefined, and with one argument the second
                    // is undefined, so sameValue always receives two values.
                    return ObjectHelpers.sameValue(missing, Undefined.INSTANCE);
                }
                Object first = args[0];
                if (args.length < 2) {
                    return ObjectHelpers.sameValue(first, missing);
                }
                Object second = args[1];
                return ObjectHelpers.sameValue(first, second);
            }
            case 7: {
                Object arg;
                if (args.length < 1) {
                    arg = Undefined.INSTANCE;
                } else {
                    arg = args[0];
                }
                Scriptable target = NativeObject.toObject(context, scope, arg);
                Object[] ids = target.getIds();
                // Unlike cases 3 and 5, no has or enumerability filter is applied: every id from
                // getIds is converted in place and returned.
                for (int index = 0; index < ids.length; index++) {
                    ids[index] = ScriptRuntime.toPropertyKey(ids[index]);
                }
                return context.newArray(scope, ids);
            }
            case 8: {
                Object arg;
                if (args.length < 1) {
                    arg = Undefined.INSTANCE;
                } else {
                    arg = args[0];
                }
                ScriptableObject target = ScriptObject.toScriptObject(NativeObject.toObject(context, scope, arg));
                Object[] names;
                // The compound-operation handle is closed by try-with-resources as soon as the ids
                // are read, before the keys are converted.
                try (CompoundOperationMap handle = BuiltinAccess.startCompoundOp(target, false)) {
                    names = BuiltinAccess.getIds(target, handle, true, false);
                }
                for (int index = 0; index < names.length; index++) {
                    names[index] = ScriptRuntime.toPropertyKey(names[index]);
                }
                return context.newArray(scope, names);
            }
            case 9: {
                Object arg;
                if (args.length < 1) {
                    arg = Undefined.INSTANCE;
                } else {
                    arg = args[0];
                }
                ScriptableObject source = ScriptObject.toScriptObject(NativeObject.toObject(context, scope, arg));
                ScriptableObject nativeObject = (ScriptableObject) context.newObject(scope);
                Object[] keys;
                // Same listing as case 8 except for the last getIds flag; the loop below handles
                // Symbol, Integer and other keys, each stored with the matching put overload.
                try (CompoundOperationMap handle = BuiltinAccess.startCompoundOp(source, false)) {
                    keys = BuiltinAccess.getIds(source, handle, true, true);
                }
                for (Object key : keys) {
                    DescriptorInfo accessor = BuiltinAccess.getOwnPropertyDescriptor(source, context, key);
                    // Keys whose descriptor lookup returns null are skipped, so the result holds
                    // only keys that had a descriptor at the time of the loop.
                    if (accessor != null) {
                        if (key instanceof Symbol) {
                            nativeObject.put((Symbol) key, nativeObject, BuiltinAccess.descriptorObject(accessor, scope));
                        } else if (key instanceof Integer) {
                            nativeObject.put((Integer) key, nativeObject, BuiltinAccess.descriptorObject(accessor, scope));
                        } else {
                            String name = ScriptRuntime.toPropertyKey(key);
                            nativeObject.put(name, nativeObject, BuiltinAccess.descriptorObject(accessor, scope));
                        }
                    }
                }
                return nativeObject;
            }
            case 10: {
                Object arg;
                if (args.length < 1) {
                    arg = Undefined.INSTANCE;
                } else {
                    arg = args[0];
                }
                // The target is converted with toScriptObject directly, without the
                // NativeObject.toObject coercion the earlier branches apply.
                ScriptableObject target = ScriptObject.toScriptObject(arg);
                Object key;
                if (args.length < 2) {
                    key = Undefined.INSTANCE;
                } else {
                    key = args[1];
                }
                Object descriptorArg;
                if (args.length < 3) {
                    descriptorArg = Undefined.INSTANCE;
                } else {
                    descriptorArg = args[2];
                }
                ScriptableObject descriptor = ScriptObject.toScriptObject(descriptorArg);
                DescriptorInfo accessor = new DescriptorInfo(descriptor);
                // The descriptor is registered before defineOwnProperty runs; the target itself is
                // returned, not the descriptor.
                ScriptObject.registerAccessor(accessor);
                target.defineOwnProperty(context, key, accessor);
                return target;
            }
            case 11: {
                Object key;
                if (args.length < 1) {
                    key = Undefined.INSTANCE;
                } else {
                    key = args[0];
                }
                // When the language version is at least 200, anything that is not a
                // ScriptableObject reports false without conversion; at lower versions the value
                // goes through toScriptObject.
                if (context.getLanguageVersion() >= 200 && !(key instanceof ScriptableObject)) {
                    return Boolean.FALSE;
                }
                return Boolean.valueOf(ScriptObject.toScriptObject(key).isExtensible());
            }
            case 12: {
                Object key;
                if (args.length < 1) {
                    key = Undefined.INSTANCE;
                } else {
                    key = args[0];
                }
                // At language version 200 or higher a non-object argument is returned unchanged
                // and nothing is modified.
                if (context.getLanguageVersion() >= 200 && !(key instanceof ScriptableObject)) {
                    return key;
                }
                ScriptableObject target = ScriptObject.toScriptObject(key);
                // preventExtensions returning false turns into a TypeError rather than a false
                // result.
                if (target.preventExtensions()) {
                    return target;
                }
                throw ScriptRuntime.newError("TypeError", "Object.preventExtensions is not allowed");
            }
            case 13: {
                Object key;
                if (args.length < 1) {
                    key = Undefined.INSTANCE;
                } else {
                    key = args[0];
                }
                ScriptableObject targetObj = ScriptObject.toScriptObject(key);
                Object props;
                if (args.length < 2) {
                    props = Undefined.INSTANCE;
                } else {
                    props = args[1];
                }
                // The properties argument is first converted with toObjectArg, then its entries
                // are defined on the unconverted target.
                targetObj.defineOwnProperties(context, ScriptObject.toScriptObject(ScriptRuntime.toObjectArg(scope, props)));
                return targetObj;
            }
            case 14: {
                Object protoArg;
                if (args.length < 1) {
                    protoArg = Undefined.INSTANCE;
                } else {
                    protoArg = args[0];
                }
                // A null argument leaves proto null, so the new object gets a null prototype; it
                // is parented to the calling scope either way.
                Scriptable proto = protoArg != null ? ScriptObject.toWrapper(protoArg) : null;
                ScriptableObject createThis = new NativeObject();
                createThis.setParentScope(scope);
                createThis.setPrototype(proto);
                // With no second argument, or an undefined one, the new object is returned without
                // defining any properties.
                if (args.length <= 1 || Undefined.isUndefined(args[1])) {
                    return createThis;
                }
                Object prop = args[1];
                createThis.defineOwnProperties(context, ScriptObject.toScriptObject(ScriptRuntime.toObjectArg(scope, prop)));
                return createThis;
            }
            case 15: {
                Object key;
                if (args.length < 1) {
                    key = Undefined.INSTANCE;
                } else {
                    key = args[0];
                }
                // At language version 200 or higher a non-object answers TRUE; otherwise the
                // result comes from toBooleanWithHint with hint 2.
                if (context.getLanguageVersion() >= 200 && !(key instanceof ScriptableObject)) {
                    return Boolean.TRUE;
                }
                return Boolean.valueOf(ObjectHelpers.toBooleanWithHint(context, key, 2));
            }
            case 16: {
                // The receiver is the constructor used to build the capability, so it must be an
                // object.
                if (!ScriptRuntime.isObject(thisObj)) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(thisObj));
                }
                if (args.length >= 1) {
                    Object fnArg = args[0];
                    if (fnArg instanceof Callable) {
                        Callable function = (Callable) fnArg;
                        PromiseCapability newCapability = new PromiseCapability(context, scope, thisObj);
                        // The callable is dropped and the rest are passed on: for args [f, 1, 2],
                        // bindArgs is [1, 2]; with only f it is empty.
                        Object[] bindArgs = new Object[args.length - 1];
                        System.arraycopy(args, 1, bindArgs, 0, bindArgs.length);
                        try {
                            // The function runs synchronously; its return value resolves the
                            // promise, a RhinoException rejects it after conversion by toJsError,
                            // and any other throwable propagates out of call.
                            Object result = function.call(context, scope, Undefined.RECEIVER, bindArgs);
                            ((Callable) newCapability.resolve).call(context, scope, Undefined.RECEIVER, new Object[]{result});
                        } catch (RhinoException throwable) {
                            ((Callable) newCapability.reject).call(context, scope, Undefined.RECEIVER, new Object[]{PromiseImpl.toJsError(context, scope, throwable)});
                        }
                        return (Scriptable) newCapability.promise;
                    }
                }
                throw ScriptRuntime.makeError("msg.function.expected");
            }
            case 17: {
                // The receiver type is checked before the cast, so a non-PromiseImpl receiver
                // fails there rather than with a ClassCastException below.
                TypeChecks.checkInstance(thisObj, PromiseImpl.class);
                PromiseImpl promiseImpl = (PromiseImpl) thisObj;
                // The derived promise is created through ObjectHelpers.newPromise with the
                // constructor Constructors returns for this scope's realm, and its capability
                // receives both reactions.
                Constructable newPromiseObj = ObjectHelpers.newPromise(promiseImpl, Constructors.get(12, ScriptObject.realmOf(scope)));
                PromiseCapability capability = new PromiseCapability(context, scope, newPromiseObj);
                Object fnArg;
                Callable function;
                // A handler that is missing or not callable becomes null inside its
                // PromiseReaction.
                if (args.length >= 1 && (fnArg = args[0]) instanceof Callable) {
                    function = (Callable) fnArg;
                } else {
                    function = null;
                }
                Callable rejectFn = null;
                if (args.length >= 2) {
                    Object rejectArg = args[1];
                    if (rejectArg instanceof Callable) {
                        rejectFn = (Callable) rejectArg;
                    }
                }
                PromiseReaction newReaction1 = new PromiseReaction(capability, function);
                PromiseReaction newReaction2 = new PromiseReaction(capability, rejectFn);
                int promiseState = promiseImpl.state;
                // still pending: queue both reactions; otherwise schedule the one matching the settled state
                if (promiseState == 1) {
                    promiseImpl.fulfillReactions.add(newReaction1);
                    promiseImpl.rejectReactions.add(newReaction2);
                } else if (promiseState == 2) {
                    context.enqueueMicrotask(new PromiseJob(promiseImpl, newReaction1, context, scope, 0));
                } else {
                    // Any other state sets isHandled before scheduling the reject reaction with
                    // job code 1.
                    if (!promiseImpl.isHandled) {
                        promiseImpl.isHandled = true;
                    }
                    context.enqueueMicrotask(new PromiseJob(promiseImpl, newReaction2, context, scope, 1));
                }
                return (Scriptable) capability.promise;
            }
            case 18: {
                Object value;
                if (args.length <= 0) {
                    value = Undefined.INSTANCE;
                } else {
                    value = args[0];
                }
                // The receiver is converted to a promise-like object and its own then is called
                // with undefined as the first handler and the argument as the second; the then
                // call's result is returned.
                Scriptable methodPromiseLike = ScriptRuntime.toPromiseLike(context, scope, thisObj);
                BoundMethod thenMethod = ScriptRuntime.getMethod(methodPromiseLike, "then", context, scope);
                return thenMethod.call(context, scope, new Object[]{Undefined.INSTANCE, value});
            }
            case 19: {
                if (!ScriptRuntime.isObject(thisObj)) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(thisObj));
                }
                Object thenWrapper;
                if (args.length > 0) {
                    thenWrapper = args[0];
                } else {
                    thenWrapper = Undefined.RECEIVER;
                }
                Constructable newPromise = ObjectHelpers.newPromise(thisObj, Constructors.get(12, ScriptObject.realmOf(scope)));
                Object rejectWrapper;
                // A callable handler is wrapped twice over the same newPromise, with modes 0 and
                // 1, giving then a distinct function for each slot; a non-callable value is passed
                // as both handlers unchanged.
                if (thenWrapper instanceof Callable) {
                    Callable handler = (Callable) thenWrapper;
                    ThenHandler thenHandler = new ThenHandler(scope, handler, newPromise, 0);
                    HostFunction thenFunction = new HostFunction(scope, 1, thenHandler);
                    ThenHandler newThenHandler = new ThenHandler(scope, handler, newPromise, 1);
                    rejectWrapper = new HostFunction(scope, 1, newThenHandler);
                    thenWrapper = thenFunction;
                } else {
                    rejectWrapper = thenWrapper;
                }
                BoundMethod methodLo = ScriptRuntime.getMethod(thisObj, "then", context, scope);
                return methodLo.call(context, scope, new Object[]{thenWrapper, rejectWrapper});
            }
            case 20: {
                if (!ScriptRuntime.isObject(thisObj)) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(thisObj));
                }
                Object value;
                if (args.length > 0) {
                    value = args[0];
                } else {
                    value = Undefined.INSTANCE;
                }
                // The receiver object is passed through as the constructor for promiseResolve.
                return PromiseImpl.promiseResolve(context, scope, thisObj, value);
            }
            case 21: {
                if (!ScriptRuntime.isObject(thisObj)) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(thisObj));
                }
                Object value;
                if (args.length > 0) {
                    value = args[0];
                } else {
                    value = Undefined.INSTANCE;
                }
                // The capability's reject is invoked with the value before its promise is
                // returned.
                PromiseCapability capability = new PromiseCapability(context, scope, thisObj);
                ((Callable) capability.reject).call(context, scope, Undefined.RECEIVER, new Object[]{value});
                return (Scriptable) capability.promise;
            }
            case 22:
                // Cases 22 and 23 differ only in the boolean passed to runExecutor.
                return PromiseImpl.runExecutor(context, scope, thisObj, true, args);
            case 23:
                return PromiseImpl.runExecutor(context, scope, thisObj, false, args);
            case 24: {
                PromiseCapability capability = new PromiseCapability(context, scope, thisObj);
                Object value;
                if (args.length > 0) {
                    value = args[0];
                } else {
                    value = Undefined.INSTANCE;
                }
                IteratorRecord iterator;
                // If resolving the constructor or opening the iterator throws a RhinoException,
                // the promise is rejected and returned at once; no iterator exists yet, so nothing
                // is closed.
                try {
                    Object toResolve = ScriptRuntime.resolveValue(context, scope, value);
                    iterator = new IteratorRecord(context, scope, toResolve);
                } catch (RhinoException throwable) {
                    ((Callable) capability.reject).call(context, scope, Undefined.RECEIVER, new Object[]{PromiseImpl.toJsError(context, scope, throwable)});
                    return (Scriptable) capability.promise;
                }
                IteratorWrapper guard = new IteratorWrapper(iterator);
                try {
                    try {
                        return PromiseImpl.resolveAll(context, scope, guard, thisObj, capability);
                    } finally {
                        if (!guard.done) {
                            iterator.close();
                        }
                    }
                } catch (RhinoException throwable) {
                    ((Callable) capability.reject).call(context, scope, Undefined.RECEIVER, new Object[]{PromiseImpl.toJsError(context, scope, throwable)});
                }
                return (Scriptable) capability.promise;
            }
            case 25: {
                PromiseCapability capability = new PromiseCapability(context, scope, thisObj);
                Object value;
                if (args.length > 0) {
                    value = args[0];
                } else {
                    value = Undefined.INSTANCE;
                }
                IteratorRecord iterObj;
                try {
                    Object toIterate = ScriptRuntime.resolveValue(context, scope, value);
                    iterObj = new IteratorRecord(context, scope, toIterate);
                } catch (RhinoException throwable) {
                    ((Callable) capability.reject).call(context, scope, Undefined.RECEIVER, new Object[]{PromiseImpl.toJsError(context, scope, throwable)});
                    return (Scriptable) capability.promise;
                }
                IteratorWrapper guard = new IteratorWrapper(iterObj);
                try {
                    AsyncRunner runner = new AsyncRunner();
                    // All runner fields are set before run, which starts with an empty pending
                    // list and state 1.
                    runner.pending = new ArrayList<>();
                    runner.state = 1;
                    runner.guard = guard;
                    runner.thisObj = thisObj;
                    runner.capability = capability;
                    try {
                        return runner.run(context, scope);
                    } finally {
                        // As in case 24, the iterator is closed only while the guard is not done,
                        // and a RhinoException from run or close rejects the capability.
                        if (!guard.done) {
                            iterObj.close();
                        }
                    }
                } catch (RhinoException error) {
                    ((Callable) capability.reject).call(context, scope, Undefined.RECEIVER, new Object[]{PromiseImpl.toJsError(context, scope, error)});
                }
                return (Scriptable) capability.promise;
            }
            case 26: {
                if (!ScriptRuntime.isObject(thisObj)) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(thisObj));
                }
                PromiseCapability capability = new PromiseCapability(context, scope, thisObj);
                Scriptable result = context.newObject(scope);
                // The promise and its two settling functions are exposed on one plain object, so
                // they can be used apart from each other.
                result.put("promise", result, capability.promise);
                result.put("resolve", result, capability.resolve);
                result.put("reject", result, capability.reject);
                return result;
            }
            case 27: {
                if (!ScriptRuntime.isObject(thisObj)) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(thisObj));
                }
                // The proxy is built by ScopedFactory.create from the raw arguments, and the
                // revoke function keeps that target through its RevokeHandler.
                Scriptable target = ScopedFactory.create(scope, args);
                Scriptable result = context.newObject(scope);
                result.put("proxy", result, target);
                RevokeHandler revokeHandler = new RevokeHandler();
                revokeHandler.target = target;
                // The revoke function has an empty name and arity 0.
                result.put("revoke", result, new HostFunction(scope, "", 0, revokeHandler, true));
                return result;
            }
            case 28: {
                // All three arguments are required; the error reports the expected count and the
                // actual count.
                if (args.length < 3) {
                    throw ScriptRuntime.makeError("msg.method.missing.parameter", "Reflect.apply", "3", Integer.toString(args.length));
                }
                Object fnArg = args[0];
                Scriptable target = ScriptObject.toWrapper(fnArg);
                Object thisArg = args[1];
                // A Scriptable this argument is used as is and a primitive is wrapped in a new
                // Object; any other value leaves thisObj as the receiver this call was given.
                if (thisArg instanceof Scriptable) {
                    thisObj = (Scriptable) thisArg;
                } else if (ScriptRuntime.isPrimitive(thisArg)) {
                    thisObj = context.newObject(scope, "Object", new Object[]{args[1]});
                }
                // A symbol arguments list is rejected before toScriptObject is applied to it.
                if (ScriptRuntime.isSymbol(args[2])) {
                    throw ScriptRuntime.makeError("msg.arg.not.object", ScriptRuntime.describe(args[2]));
                }
                // callFunction receives the receiver and the converted argument list as a
                // two-element array, with the target from the first argument as the function.
                return ScriptRuntime.callFunction(context, scope, target, true, new Object[]{thisObj, ScriptObject.toScriptObject(args[2])});
            }
            default: {
                // Tests whether a property exists on the first argument, own or inherited.
                Scriptable object = ArgUtils.firstObject(args);
                Boolean hasProperty;
                if (args.length > 1) {
                    if (ScriptRuntime.isSymbol(args[1])) {
                        Symbol symbol = (Symbol) args[1];
                        // symbol keys are looked up along the prototype chain
                        Scriptable current = object;
                        // The search starts at the object itself and climbs getPrototype until has
                        // succeeds or the chain ends; has is always passed the original object as
                        // the start.
                        while (!ScriptObject.asScriptObject(current).has(symbol, object)) {
                            current = current.getPrototype();
                            if (current == null) {
                                break;
                            }
                        }
                        return current != null;
                    }
                    hasProperty = ScriptableObject.hasProperty(object, ScriptRuntime.toPropertyKey(args[1]));
                } else {
                    // With fewer than two arguments no lookup happens and the answer is false.
                    hasProperty = Boolean.FALSE;
                }
                return hasProperty;
            }
        }
    }
}
