// A value built once, on first read, by its factory.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ConstantPool {
    private final Lazy lazy;

    public ConstantPool(Function0 factory) {
        this.lazy = LazyKt.lazy(factory);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
