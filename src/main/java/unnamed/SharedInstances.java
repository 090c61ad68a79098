/*
 * Creates one Registry when the class is initialised and shares it through instance.
 */
package unnamed;

public abstract class SharedInstances {
    public static final Registry instance;

    static {
        Registry registry = new Registry();
        instance = registry;
    }
}
