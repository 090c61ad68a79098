// A method looked up on an object, called on that object.
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class BoundMethod {
    private final Callable function;
    private final Scriptable thisObj;

    public BoundMethod(Callable function, Scriptable thisObj) {
        this.function = function;
        this.thisObj = thisObj;
    }

    public Object call(Context cx, Scriptable scope, Object[] args) {
        return function.call(cx, scope, thisObj, args);
    }
}
