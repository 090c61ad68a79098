// Rhino's undefined value under the name the DataView code uses.
package unnamed;

import org.mozilla.javascript.Undefined;

public final class JsUndefined {
    public static final Object INSTANCE = Undefined.instance;
}
