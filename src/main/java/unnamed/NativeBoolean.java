// A script Boolean object holding its value.
package unnamed;

import org.mozilla.javascript.ScriptableObject;

public class NativeBoolean extends ScriptableObject {
    public final boolean value;

    public NativeBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public String getClassName() {
        return "Boolean";
    }
}
