// Promise.all (isAsync, failing on the first rejection) and Promise.allSettled over an iterator: the PromiseImpl.runExecutor loop.
package unnamed;

import java.util.ArrayList;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public final class ForOfStatement {
    public final int kind;
    public ArrayList<Object> elements;
    /** Elements still pending, plus one until the iterator is exhausted. */
    public int phase;
    public IteratorWrapper iterator;
    public Scriptable thisArg;
    public PromiseCapability capability;
    public boolean isAsync;

    public ForOfStatement(int kind) {
        this.kind = kind;
    }

    public Scriptable execute(Context cx, Scriptable scope) {
        BoundMethod resolve = ScriptRuntime.getMethod(thisArg, "resolve", cx, scope);
        for (int index = 0; ; index++) {
            Object value = Undefined.instance;
            boolean hasNext;
            try {
                hasNext = iterator.hasNext();
                if (hasNext) {
                    value = iterator.next();
                }
            } catch (RuntimeException e) {
                iterator.done = true;
                throw e;
            }
            if (!hasNext) {
                if (--phase == 0) {
                    settle(cx, scope);
                }
                return (Scriptable) capability.promise;
            }
            elements.add(Undefined.instance);
            Object promise = resolve.call(cx, scope, new Object[] {value});
            ElementState element = new ElementState(index);
            Object onFulfilled = new LambdaFunction(scope, 1, (c, s, thisObj, args) ->
                    record(c, s, element, isAsync ? argument(args) : outcome(c, s, "fulfilled", "value", argument(args))));
            Object onRejected = isAsync ? capability.reject : new LambdaFunction(scope, 1, (c, s, thisObj, args) ->
                    record(c, s, element, outcome(c, s, "rejected", "reason", argument(args))));
            phase++;
            ScriptRuntime.getMethod(promise, "then", cx, scope).call(cx, scope, new Object[] {onFulfilled, onRejected});
        }
    }

    private static Object argument(Object[] args) {
        return args.length > 0 ? args[0] : Undefined.instance;
    }

    /** An allSettled result: { status, value } or { status, reason }. */
    private static Object outcome(Context cx, Scriptable scope, String status, String key, Object value) {
        Scriptable result = cx.newObject(scope);
        result.put("status", result, status);
        result.put(key, result, value);
        return result;
    }

    /** Stores an element's result once; the last one resolves the promise with all of them. */
    private Object record(Context cx, Scriptable scope, ElementState element, Object result) {
        if (!element.alreadyCalled) {
            element.alreadyCalled = true;
            elements.set(element.index, result);
            if (--phase == 0) {
                settle(cx, scope);
            }
        }
        return Undefined.instance;
    }

    private void settle(Context cx, Scriptable scope) {
        ((Callable) capability.resolve).call(cx, scope, Undefined.SCRIPTABLE, new Object[] {cx.newArray(scope, elements.toArray())});
    }
}
