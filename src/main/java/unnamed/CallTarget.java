// A sort compare function with the object it is called on, as ArrayOps.bindFunction finds them.
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Scriptable;

public final class CallTarget {
    public final Object function;
    public final Scriptable scope;
    public final Object value;

    public CallTarget(Object function, Scriptable scope, Object value) {
        this.function = function;
        this.scope = scope;
        this.value = value;
    }

    /** The function; a value that cannot be called is a TypeError. */
    public Scriptable getCallable() {
        if (!(function instanceof Callable) || !(function instanceof Scriptable)) {
            throw ScriptRuntime.notFunctionError(value);
        }
        return (Scriptable) function;
    }
}
