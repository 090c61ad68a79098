// Promise.any over an iterator: the first element to fulfil resolves; when all have rejected (or there are none)
// the promise rejects with an AggregateError of their reasons in order.
package unnamed;

import java.util.ArrayList;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.Scriptable;

public final class AsyncRunner {
    /** The reasons so far, by element. */
    public ArrayList<Object> pending;
    /** Elements not yet rejected, plus one until the iterator is exhausted. */
    public int state;
    public IteratorWrapper guard;
    public Scriptable thisObj;
    public PromiseCapability capability;

    public Scriptable run(Context cx, Scriptable scope) {
        BoundMethod resolve = ScriptRuntime.getMethod(thisObj, "resolve", cx, scope);
        for (int index = 0; ; index++) {
            Object value = Undefined.instance;
            boolean hasNext;
            try {
                hasNext = guard.hasNext();
                if (hasNext) {
                    value = guard.next();
                }
            } catch (RuntimeException e) {
                guard.done = true;
                throw e;
            }
            if (!hasNext) {
                if (--state == 0) {
                    // Thrown so that the caller rejects with it.
                    throw new JavaScriptException(aggregateError(cx, scope), null, 0);
                }
                return (Scriptable) capability.promise;
            }
            pending.add(Undefined.instance);
            Object promise = resolve.call(cx, scope, new Object[] {value});
            ElementState element = new ElementState(index);
            HostFunction onRejected = new HostFunction(scope, 1, (c, s, t, args) -> {
                if (!element.alreadyCalled) {
                    element.alreadyCalled = true;
                    pending.set(element.index, args.length > 0 ? args[0] : Undefined.instance);
                    if (--state == 0) {
                        ((Callable) capability.reject).call(c, s, Undefined.SCRIPTABLE, new Object[] {aggregateError(c, s)});
                    }
                }
                return Undefined.instance;
            });
            state++;
            ScriptRuntime.getMethod(promise, "then", cx, scope).call(cx, scope, new Object[] {capability.resolve, onRejected});
        }
    }

    private Scriptable aggregateError(Context cx, Scriptable scope) {
        return cx.newObject(scope, "AggregateError", new Object[] {cx.newArray(scope, pending.toArray())});
    }
}
