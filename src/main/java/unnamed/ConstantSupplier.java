/*
 * Returns the value given at construction on every get, as both ValueSupplier and Lazy.
 */
package unnamed;

import dagger.Lazy;

public final class ConstantSupplier implements ValueSupplier, Lazy {
    public final Object value;
    @Override
    public final Object get() {
        return value;
    }
    public ConstantSupplier(Object obj) {
        value = obj;
    }
}
