// A builtin function body of the Rhino pieces: a real Rhino callable that LambdaFunction can wrap.
package unnamed;

import org.mozilla.javascript.SerializableCallable;

public interface Builtin extends SerializableCallable {
}
