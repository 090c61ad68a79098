package unnamed;

public final class ConstantSupplier implements ValueSupplier, ValueProvider {
    public final Object value;
    @Override
    public final Object get() {
        return value;
    }
    public ConstantSupplier(Object obj) {
        value = obj;
    }
}
