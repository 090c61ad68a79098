// A script WeakSet: objects (and unregistered symbols) held weakly.
package unnamed;

import java.util.WeakHashMap;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.Scriptable;

public class JsWeakSet extends ScriptableBase {
    public WeakHashMap<Object, Boolean> entries = new WeakHashMap<>();
    public boolean initialized;

    @Override
    public String getTypeName() {
        return "WeakSet";
    }

    /** thisObj as an initialized weak set, or a TypeError. */
    public static JsWeakSet checkThis(Scriptable thisObj) {
        JsWeakSet set = LambdaConstructor.convertThisObject(thisObj, JsWeakSet.class);
        if (!set.initialized) {
            throw ScriptRuntime.typeErrorById("msg.incompat.call", "WeakSet");
        }
        return set;
    }
}
