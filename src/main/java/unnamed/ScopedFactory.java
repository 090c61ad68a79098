// new Proxy(target, handler): Rhino's NativeProxy constructor (through the bridge BuiltinAccess).
package unnamed;

import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class ScopedFactory {
    private ScopedFactory() {
    }

    public static Scriptable create(Scriptable scope, Object[] args) {
        return BuiltinAccess.constructProxy(Context.getCurrentContext(), scope, args);
    }
}
