// One [key, value] entry of an iterable handed to the map's "set" method, as NativeMapObject.setProperty loads it.
package unnamed;

import java.util.function.BiConsumer;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class iw5 implements BiConsumer<Object, Object> {
    private final Callable setter;
    private final Context context;
    private final Scriptable scope;
    private final Scriptable map;

    public iw5(Callable setter, Context context, Scriptable scope, Scriptable map) {
        this.setter = setter;
        this.context = context;
        this.scope = scope;
        this.map = map;
    }

    @Override
    public void accept(Object key, Object value) {
        setter.call(context, scope, map, new Object[] {key, value});
    }
}
