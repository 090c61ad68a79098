// The comparator of a script sort function: calls it with (x, y) and orders by the sign of its result.
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class BindingCallback implements Comparator<Object>, Serializable {
    private final Scriptable function;
    private final Context cx;
    private final Scriptable scope;
    private final Scriptable thisObj;
    private final Object[] args;

    public BindingCallback(Scriptable function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        this.function = function;
        this.cx = cx;
        this.scope = scope;
        this.thisObj = thisObj;
        this.args = args;
    }

    @Override
    public int compare(Object x, Object y) {
        args[0] = x;
        args[1] = y;
        double d = ScriptRuntime.toNumber(((Callable) function).call(cx, scope, thisObj, args));
        return d < 0 ? -1 : d > 0 ? 1 : 0;
    }
}
