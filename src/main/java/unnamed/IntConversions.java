// ToInt32 of ECMAScript, handed on to Rhino's ScriptRuntime.
package unnamed;

import org.mozilla.javascript.ScriptRuntime;

public final class IntConversions {
    public static int toInt32(double value) {
        return ScriptRuntime.toInt32(value);
    }
}
