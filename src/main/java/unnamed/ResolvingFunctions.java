// The resolve and reject functions of a PromiseImpl (CreateResolvingFunctions): whichever is called first settles it,
// the later calls do nothing; resolving with a thenable calls its then in a job with a new pair.
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class ResolvingFunctions {
    public final Object resolve;
    public final Object reject;
    private boolean alreadyResolved;

    public ResolvingFunctions(Scriptable scope, PromiseImpl promise) {
        resolve = new ResolverFunction(scope, (cx, s, thisObj, args) -> resolve(cx, s, promise, args.length > 0 ? args[0] : Undefined.instance));
        reject = new ResolverFunction(scope, (cx, s, thisObj, args) -> {
            if (!alreadyResolved) {
                alreadyResolved = true;
                PromiseImpl.reject(promise, cx, s, args.length > 0 ? args[0] : Undefined.instance);
            }
            return Undefined.instance;
        });
    }

    private Object resolve(Context cx, Scriptable scope, PromiseImpl promise, Object resolution) {
        if (alreadyResolved) {
            return Undefined.instance;
        }
        alreadyResolved = true;
        if (resolution == promise) {
            PromiseImpl.reject(promise, cx, scope, cx.newObject(scope, "TypeError", new Object[] {"No promise self-resolution"}));
        } else if (!ScriptRuntime.isObject(resolution)) {
            PromiseImpl.fulfill(promise, cx, scope, resolution);
        } else {
            Object then = ScriptableObject.getProperty((Scriptable) resolution, "then");
            if (!(then instanceof Callable)) {
                PromiseImpl.fulfill(promise, cx, scope, resolution);
            } else {
                cx.enqueueMicrotask(() -> callThen(cx, scope, promise, (Scriptable) resolution, (Callable) then));
            }
        }
        return Undefined.instance;
    }

    /** The job of a thenable: its then gets a new resolve and reject of the promise; what it throws rejects. */
    private static void callThen(Context cx, Scriptable scope, PromiseImpl promise, Scriptable thenable, Callable then) {
        ResolvingFunctions functions = new ResolvingFunctions(scope, promise);
        try {
            then.call(cx, scope, thenable, new Object[] {functions.resolve, functions.reject});
        } catch (RhinoException e) {
            ((Callable) functions.reject).call(cx, scope, Undefined.SCRIPTABLE, new Object[] {PromiseImpl.toJsError(cx, scope, e)});
        }
    }
}
