// Builtins of JavaMapScriptable; kind 0 is its Symbol.iterator, giving the map's [key, value] pairs in order.
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.SerializableCallable;
import org.mozilla.javascript.SymbolKey;

public final class bw5 implements SerializableCallable {
    public final int kind;

    public bw5(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        if (!(thisObj instanceof JavaMapScriptable)) {
            throw ScriptRuntime.typeErrorById("msg.incompat.call", SymbolKey.ITERATOR);
        }
        JavaMapScriptable map = (JavaMapScriptable) thisObj;
        ArrayList<Object> pairs = new ArrayList<>();
        for (Object item : map.entries.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = cx.getWrapFactory().wrap(cx, scope, entry.getKey(), map.keyGetter);
            Object value = cx.getWrapFactory().wrap(cx, scope, entry.getValue(), map.valueGetter);
            pairs.add(cx.newArray(scope, new Object[] {key, value}));
        }
        Scriptable array = cx.newArray(scope, pairs.toArray());
        Callable iterator = (Callable) ScriptableObject.getProperty(array, SymbolKey.ITERATOR);
        return iterator.call(cx, scope, array, ScriptRuntime.emptyArgs);
    }
}
