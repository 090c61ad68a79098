// Rhino's lc.type TypeFormatContext: how the Java type descriptors write class names.
package unnamed;

import org.mozilla.javascript.lc.type.TypeFormatContext;

public class Context2 implements TypeFormatContext {
    @Override
    public String getClassName(Class<?> cls) {
        return cls.getName();
    }

    /** The text of the "any type" wildcard. */
    public String describe() {
        return getFormattedNone();
    }
}
