// This-object checks of the Rhino builtins: a wrong receiver is a TypeError.
package unnamed;

import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.Scriptable;

public final class Checks {
    public static void checkInstance(Scriptable obj, Class<?> cls) {
        LambdaConstructor.convertThisObject(obj, cls);
    }
}
