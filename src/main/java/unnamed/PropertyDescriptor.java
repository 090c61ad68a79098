// A property descriptor that ArrayOps fills in and defines on an object as an own property.
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class PropertyDescriptor {
    public Object writable;
    public Object enumerable;
    public Object configurable;
    public Object getter;
    public Object setter;
    public Object value;
    public boolean hasValue;

    /** Defines this descriptor's value on target at index (a string key past the int range). */
    public void defineOn(Context cx, ScriptableObject target, long index) {
        NativeObject desc = new NativeObject();
        desc.put("value", desc, value);
        if (writable != null) desc.put("writable", desc, writable);
        if (enumerable != null) desc.put("enumerable", desc, enumerable);
        if (configurable != null) desc.put("configurable", desc, configurable);
        if (getter != Scriptable.NOT_FOUND && getter != null) desc.put("get", desc, getter);
        if (setter != Scriptable.NOT_FOUND && setter != null) desc.put("set", desc, setter);
        Object id = index > Integer.MAX_VALUE ? (Object) Long.toString(index) : (Object) (int) index;
        target.defineOwnProperty(cx, id, desc);
    }
}
