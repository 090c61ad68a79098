// Rhino lc.type TypeInfoBase for descriptors keyed by one Java class.
package unnamed;

import org.mozilla.javascript.lc.type.TypeFormatContext;
import org.mozilla.javascript.lc.type.impl.TypeInfoBase;

public abstract class TypeMatcher extends TypeInfoBase {
    public abstract boolean matches(Class cls);

    public abstract String describe(Context2 context);

    public abstract Class getType();

    @Override
    public Class<?> asClass() {
        return getType();
    }

    @Override
    public String toString(TypeFormatContext context) {
        return describe(context instanceof Context2 ? (Context2) context : DefaultInstance.INSTANCE);
    }
}
