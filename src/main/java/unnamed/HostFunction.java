// A function whose body is Java code (Rhino's LambdaFunction): finally's handlers, a proxy's revoke.
package unnamed;

import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.SerializableCallable;

public final class HostFunction extends LambdaFunction {
    public HostFunction(Scriptable scope, int length, SerializableCallable body) {
        super(scope, length, body);
    }

    public HostFunction(Scriptable scope, String name, int length, SerializableCallable body, boolean defaultPrototype) {
        super(scope, name, length, body, defaultPrototype);
    }
}
