// A script WeakMap: objects (and unregistered symbols) as weakly held keys.
package unnamed;

import java.util.WeakHashMap;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Symbol;
import org.mozilla.javascript.SymbolKey;

public class JsWeakMap extends ScriptableObject {
    /** Stands for a stored null, so that a missing entry can be told apart. */
    public static final Object NULL_VALUE = new Object();
    public WeakHashMap<Object, Object> entries = new WeakHashMap<>();
    public boolean initialized;

    @Override
    public String getClassName() {
        return "WeakMap";
    }

    /** thisObj as an initialized weak map, or a TypeError naming the method. */
    public static JsWeakMap checkThis(Scriptable thisObj, String name) {
        JsWeakMap map = LambdaConstructor.convertThisObject(thisObj, JsWeakMap.class);
        if (!map.initialized) {
            throw ScriptRuntime.typeErrorById("msg.incompat.call", name);
        }
        return map;
    }

    /** Objects and symbols that are not registered ones can be keys. */
    public static boolean isValidKey(Object key) {
        return ScriptRuntime.isObject(key) || (key instanceof SymbolKey && ((Symbol) key).getKind() != Symbol.Kind.REGISTERED);
    }
}
