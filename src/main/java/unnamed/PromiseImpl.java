/*
 * Promise object for the Rhino engine, with static helpers that settle it and build results over
 * iterables. fulfill and reject store the result, detach the reaction list for their outcome,
 * empty the other list and set the state. They then queue one PromiseReactionJob per detached
 * reaction on the Context. runExecutor turns its first argument into an iterator record, runs a
 * ForOfStatement over it with a PromiseCapability, and closes the iterator if it was not marked
 * done. A RhinoException raised while getting the iterator or running that statement is converted
 * by toJsError and rejects the capability's promise instead of propagating.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

public final class PromiseImpl extends ScriptObject {

    /**
     * fulfill sets 2 and reject sets 3; no code here sets 1.
     */
    public static final int STATE_PENDING = 0;
    private static final int STATE_FULFILLED = 2;
    private static final int STATE_REJECTED = 3;

    public int state;
    public Object result;
    /**
     * Reactions waiting on each outcome; settling leaves both lists empty, so reactions added
     * afterwards go into fresh lists.
     */
    public ArrayList<PromiseReaction> fulfillReactions;
    public ArrayList<PromiseReaction> rejectReactions;
    /**
     * Set by reject once it has queued jobs for at least one reaction.
     */
    public boolean isHandled;

    public static void fulfill(PromiseImpl promise, Context cx, Scriptable thisObj, Object value) {
        promise.result = value;
        // The list is detached before any job is queued, so the jobs iterate a snapshot while the
        // promise's own list is already empty.
        Iterable iterable = promise.fulfillReactions;
        promise.fulfillReactions = new ArrayList();
        if (!promise.rejectReactions.isEmpty()) {
            promise.rejectReactions = new ArrayList();
        }
        promise.state = STATE_FULFILLED;

        Context scheduler = cx;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PromiseReaction reaction = (PromiseReaction) it.next();
            // Tag 1 marks fulfill jobs and reject uses 0. The jobs are queued, not called, so
            // reactions run later from the microtask queue.
            PromiseReactionJob job = new PromiseReactionJob(reaction, scheduler, thisObj, value, 1);
            scheduler.enqueueMicrotask(job);
        }
        Object undefined = Undefined.INSTANCE;
    }

    public static void reject(PromiseImpl promise, Context cx, Scriptable thisObj, Object value) {
        promise.result = value;
        ArrayList iterable = promise.rejectReactions;
        promise.rejectReactions = new ArrayList();
        if (!promise.fulfillReactions.isEmpty()) {
            promise.fulfillReactions = new ArrayList();
        }
        promise.state = STATE_REJECTED;

        Context scheduler = cx;
        scheduler.getUnhandledPromiseTracker();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PromiseReaction reaction = (PromiseReaction) it.next();
            PromiseReactionJob job = new PromiseReactionJob(reaction, scheduler, thisObj, value, 0);
            scheduler.enqueueMicrotask(job);
        }
        // A promise rejected with no reactions keeps isHandled false; one that had reactions is
        // marked handled.
        if (!iterable.isEmpty() && !promise.isHandled) {
            scheduler.getUnhandledPromiseTracker();
            promise.isHandled = true;
        }
        Object undefined = Undefined.INSTANCE;
    }

    public static Scriptable runExecutor(Context cx, Scriptable scope, Scriptable ctor, boolean isAll, Object[] args) {
        PromiseCapability capability = new PromiseCapability(cx, scope, ctor);
        // A missing argument is treated as undefined.
        Object iterable = args.length > 0 ? args[0] : Undefined.INSTANCE;
        IteratorRecord iteratorRecord;
        try {
            Object iteratorObj = ScriptRuntime.getIterator(cx, scope, iterable);
            iteratorRecord = new IteratorRecord(cx, scope, iteratorObj);
        } catch (RhinoException exception) {
            Callable reject = (Callable) capability.reject;
            Scriptable thisValue = Undefined.SCRIPTABLE;
            Object[] callArgs = new Object[1];
            callArgs[0] = toJsError(cx, scope, exception);
            reject.call(cx, scope, thisValue, callArgs);
            return (Scriptable) capability.promise;
        }
        IteratorWrapper iteratorWrapper = new IteratorWrapper(iteratorRecord);
        try {
            // isAll becomes the statement's isAsync flag; phase 1 and an empty elements list are
            // the values it starts from.
            ForOfStatement forOfStmt = new ForOfStatement(0);
            forOfStmt.elements = new ArrayList();
            forOfStmt.phase = 1;
            forOfStmt.iterator = iteratorWrapper;
            forOfStmt.thisArg = ctor;
            forOfStmt.capability = capability;
            forOfStmt.isAsync = isAll;
            Scriptable result;
            try {
                result = forOfStmt.execute(cx, scope);
            } catch (Throwable throwable) {
                if (!iteratorWrapper.done) {
                    iteratorRecord.close();
                }
                throw throwable;
            }
            // A successful run also closes the iterator when it is not marked done; both branches
            // return the same result.
            if (!iteratorWrapper.done) {
                iteratorRecord.close();
                return result;
            }
            return result;
        } catch (RhinoException exception) {
            Callable reject = (Callable) capability.reject;
            Scriptable thisValue = Undefined.SCRIPTABLE;
            Object[] callArgs = new Object[1];
            callArgs[0] = toJsError(cx, scope, exception);
            reject.call(cx, scope, thisValue, callArgs);
            return (Scriptable) capability.promise;
        }
    }

    /**
     * A JavaScriptException already carries a script value, which is returned as is. Every other
     * RhinoException becomes a new error object built from its message.
     */
    public static Object toJsError(Context cx, Scriptable scope, RhinoException exception) {
        if (exception instanceof JavaScriptException) {
            return ((JavaScriptException) exception).getValue();
        }
        // Stays 2 for non-EcmaError exceptions and for EcmaError names not listed below. For
        // example, an EcmaError named TypeError yields 7, so the constructor found under keyOf(7)
        // on the scope's prototype is called with the exception message.
        int errorType = 2;
        if (exception instanceof EcmaError) {
            String name = ((EcmaError) exception).getName();
            name.getClass();
            switch (name) {
                case "URIError":
                    errorType = 8;
                    break;
                case "TypeError":
                    errorType = 7;
                    break;
                case "JavaException":
                    errorType = 10;
                    break;
                case "InternalError":
                    errorType = 9;
                    break;
                case "EvalError":
                    errorType = 3;
                    break;
                case "RangeError":
                    errorType = 4;
                    break;
                case "ReferenceError":
                    errorType = 5;
                    break;
                case "SyntaxError":
                    errorType = 6;
                    break;
            }
        }
        Object[] args = new Object[]{exception.getMessage()};
        Class cls = ScriptRuntime.objectClass;
        Scriptable errorPrototypes = ScriptObject.getPrototype(scope);
        PropertyKey key = StringBuilderUtil.keyOf(errorType);
        return ScriptRuntime.getProperty(errorPrototypes, key).construct(cx, errorPrototypes, args);
    }

    /**
     * Looks up resolve on ctor once. For each iterated value it then calls resolve(value) and
     * attaches the capability's own resolve and reject through then, so every element forwards its
     * outcome to the same capability. It returns the capability's promise once the iterator is
     * exhausted; an empty iterator returns it with nothing attached.
     */
    public static Scriptable resolveAll(Context cx, Scriptable scope, IteratorWrapper iterator, Scriptable ctor, PromiseCapability capability) {
        Scriptable promiseCtor = ctor;
        BoundMethod resolve = ScriptRuntime.getMethod(promiseCtor, "resolve", cx, scope);
        while (true) {
            Object value = Undefined.INSTANCE;
            boolean hasNext;
            try {
                hasNext = iterator.hasNext();
                if (hasNext) {
                    value = iterator.next();
                }
            } catch (Throwable throwable) {
                // Marking done stops runExecutor from closing an iterator whose own hasNext or
                // next threw.
                iterator.done = true;
                throw throwable;
            }
            if (!hasNext) {
                return (Scriptable) capability.promise;
            }
            Object promise = resolve.call(cx, scope, new Object[]{value});
            BoundMethod then = ScriptRuntime.getMethod(promise, "then", cx, scope);
            Object[] callArgs = new Object[]{(Callable) capability.resolve, (Callable) capability.reject};
            then.call(cx, scope, callArgs);
        }
    }

    /**
     * The constructor is read as a property, so the check compares against whatever constructor
     * property the object exposes, not its Java class.
     */
    public static Scriptable promiseResolve(Context cx, Scriptable scope, Object ctor, Object promiseObj) {
        if (promiseObj instanceof PromiseImpl) {
            Object constructor = ScriptRuntime.getObjectProp(promiseObj, "constructor", cx, scope);
            // promiseObj is returned itself only when it is a PromiseImpl whose constructor is
            // exactly ctor. Otherwise it is wrapped in a new promise resolved with it.
            if (constructor == ctor) {
                return (Scriptable) promiseObj;
            }
        }
        // Any other value, including a PromiseImpl from a different constructor, gets a fresh
        // capability whose resolve is called with that value.
        PromiseCapability capability = new PromiseCapability(cx, scope, ctor);
        Callable resolve = (Callable) capability.resolve;
        Scriptable thisValue = Undefined.SCRIPTABLE;
        Object[] callArgs = new Object[]{promiseObj};
        resolve.call(cx, scope, thisValue, callArgs);
        return (Scriptable) capability.promise;
    }

    @Override
    public final String getClassName() {
        return "Promise";
    }
}
