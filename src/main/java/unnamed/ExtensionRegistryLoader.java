package unnamed;

/**
 * Holds the protobuf ExtensionRegistry class, looked up once when this class is initialised.
 */
public abstract class ExtensionRegistryLoader {
    public static final Class extensionRegistryClass;

    static {
        // stays null when protobuf is not on the classpath
        Class registryClass = null;
        try {
            registryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
        }
        catch(ClassNotFoundException ignored) {
        }

        extensionRegistryClass = registryClass;
    }
}
