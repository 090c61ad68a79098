// Holds a composition local whose default value is null.
package unnamed;

public final class ProviderHolder {
    public static final ValueProvider INSTANCE = new ValueProvider(new ServiceInitializer(10));
}
