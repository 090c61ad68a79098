// Promise.prototype.finally's handlers (mode 0 on fulfilment, 1 on rejection): they call onFinally, wait for
// what it returns, then pass the original value on or throw the original reason again.
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.SerializableCallable;

public final class ThenHandler implements SerializableCallable {
    private final Scriptable scope;
    private final Callable onFinally;
    private final Object constructor;
    private final int mode;

    public ThenHandler(Scriptable scope, Callable onFinally, Object constructor, int mode) {
        this.scope = scope;
        this.onFinally = onFinally;
        this.constructor = constructor;
        this.mode = mode;
    }

    @Override
    public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
        Object value = args.length > 0 ? args[0] : Undefined.instance;
        HostFunction passOn = new HostFunction(scope, 0, (c, vs, vt, va) -> {
            if (mode == 0) {
                return value;
            }
            throw new JavaScriptException(value, null, 0);
        });
        Object result = onFinally.call(cx, s, Undefined.SCRIPTABLE, ScriptRuntime.emptyArgs);
        Scriptable promise = PromiseImpl.promiseResolve(cx, scope, constructor, result);
        return ScriptRuntime.getMethod(promise, "then", cx, scope).call(cx, scope, new Object[] {passOn});
    }
}
