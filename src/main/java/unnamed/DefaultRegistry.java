/*
 * Sets up a non-parallel registry and adds its three members in a fixed order.
 */
package unnamed;

public final class DefaultRegistry extends AbstractRegistry {
    public DefaultRegistry() {
        parallel = false;
        add(new RegistryEntry(2));
        add(new DefaultProcessor());
        add(new RegistryEntry(1));
    }
}
