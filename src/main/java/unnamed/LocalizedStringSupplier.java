/*
 * Rhino lambda getter that ignores the scriptable it is called on and returns the localized string
 * for the stored id, converted with toString.
 */
package unnamed;

import java.io.Serializable;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class LocalizedStringSupplier implements ScriptableObject.LambdaGetterFunction, Serializable {
    public final int value;

    public LocalizedStringSupplier(int value) {
        this.value = value;
    }

    @Override
    public Object apply(Scriptable objectWrapper) {
        return Localization.instance().getString(value).toString();
    }

}
