/*
 * Creates two shared ConstantPool instances once at class initialization, each from a
 * ServiceInitializer built with a different int.
 */
package unnamed;

public abstract class ConstantPools {
    final public static ConstantPool poolA;
    final public static ConstantPool poolB;
    static {
        ServiceInitializer initializerA = new ServiceInitializer(13);
        poolA = new ConstantPool(initializerA);
        ServiceInitializer initializerB = new ServiceInitializer(14);
        poolB = new ConstantPool(initializerB);
    }
}
