// A new promise of a constructor with its resolve and reject functions (NewPromiseCapability).
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Constructable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;

public final class PromiseCapability {
    public Object promise;
    public Object resolve = Undefined.instance;
    public Object reject = Undefined.instance;

    public PromiseCapability(Context cx, Scriptable scope, Object ctor) {
        if (!(ctor instanceof Constructable)) {
            throw ScriptRuntime.typeErrorById("msg.constructor.expected");
        }
        LambdaFunction executor = new LambdaFunction(scope, 2, (c, s, thisObj, args) -> {
            // The executor may be called once with the functions; a second set is a TypeError.
            if (!Undefined.isUndefined(resolve) || !Undefined.isUndefined(reject)) {
                throw ScriptRuntime.typeErrorById("msg.promise.capability.state");
            }
            resolve = args.length > 0 ? args[0] : Undefined.instance;
            reject = args.length > 1 ? args[1] : Undefined.instance;
            return Undefined.instance;
        });
        promise = ((Constructable) ctor).construct(cx, scope, new Object[] {executor});
        if (!(resolve instanceof Callable) || !(reject instanceof Callable)) {
            throw ScriptRuntime.typeErrorById("msg.function.expected");
        }
    }
}
