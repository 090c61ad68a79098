// A promise's resolve or reject function handed to an executor or to a thenable's then.
package unnamed;

import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.SerializableCallable;

public final class ResolverFunction extends LambdaFunction {
    public ResolverFunction(Scriptable scope, SerializableCallable body) {
        super(scope, 1, body);
    }
}
