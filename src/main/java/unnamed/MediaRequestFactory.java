// The receiver check of the String builtins: null and undefined are refused.
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntimeES6;

public final class MediaRequestFactory {
    /** value itself, or a TypeError naming className.prototype.methodName when it is null or undefined. */
    public static Object requireObjectCoercible(String className, String methodName, Object value) {
        return ScriptRuntimeES6.requireObjectCoercible(Context.getCurrentContext(), value, className, methodName);
    }
}
