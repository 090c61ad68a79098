// Object.fromEntries' step: puts each entry's key (index, symbol or name) and value on the new object.
package unnamed;

import java.util.function.BiConsumer;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Symbol;
import org.mozilla.javascript.SymbolScriptable;

public final class CopyProperties implements BiConsumer<Object, Object> {
    private final Scriptable target;

    public CopyProperties(Scriptable target) {
        this.target = target;
    }

    @Override
    public void accept(Object key, Object value) {
        if (key instanceof Integer) {
            target.put((Integer) key, target, value);
        } else if (key instanceof Symbol && target instanceof SymbolScriptable) {
            ((SymbolScriptable) target).put((Symbol) key, target, value);
        } else {
            target.put(ScriptRuntime.toString(key), target, value);
        }
    }
}
