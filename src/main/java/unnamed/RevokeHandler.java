// The revoke function of Proxy.revocable: once called, the proxy refuses every operation.
package unnamed;

import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.SerializableCallable;

public final class RevokeHandler implements SerializableCallable {
    public Scriptable target;

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        if (target != null) {
            BuiltinAccess.revoke(target);
            target = null;
        }
        return Undefined.instance;
    }
}
