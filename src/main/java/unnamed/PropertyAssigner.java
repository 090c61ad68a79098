package unnamed;

import java.io.Serializable;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptRuntimeES6;
import org.mozilla.javascript.Symbol;

public final class PropertyAssigner implements Serializable {
    public final int kind;

    public PropertyAssigner(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 sets the prototype, kinds 1 and 2 write RegExp.input, and kind 3 and above RegExp.multiline.
     */
    public final void assignProperty(Scriptable interpreterCapture, Object value) {
        switch (this.kind) {
            case 0:
                ScriptRuntimeES6.requireObjectCoercible(null, interpreterCapture, "Object", "__proto__");
                ScriptableObject interpreterResolver = (ScriptableObject) interpreterCapture;
                // Values that are neither Scriptable nor null are silently ignored, as are symbols on
                // either side.
                if ((value instanceof Scriptable) || value == null) {
                    if (!(value instanceof Symbol) && !(interpreterResolver instanceof Symbol)) {
                        NativeObject.js_protoSetter(interpreterResolver, value);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ScriptableObject.putProperty(regExp(interpreterCapture), "input", ScriptRuntime.toString(value));
                return;
            case 2:
                ScriptableObject.putProperty(regExp(interpreterCapture), "input", ScriptRuntime.toString(value));
                return;
            case 3:
                ScriptableObject.putProperty(regExp(interpreterCapture), "multiline", ScriptRuntime.toBoolean(value));
                return;
            default:
                ScriptableObject.putProperty(regExp(interpreterCapture), "multiline", ScriptRuntime.toBoolean(value));
                return;
        }
    }

    /** The RegExp constructor of obj's scope, whose input and multiline write the context's RegExp statics. */
    private static Scriptable regExp(Scriptable obj) {
        return (Scriptable) ScriptableObject.getProperty(ScriptableObject.getTopLevelScope(obj), "RegExp");
    }
}
