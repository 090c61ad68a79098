// Options handed to an ActivityContextFactory.
package unnamed;

public interface FactoryOptions {
}
