// What an ActivityContextFactory builds.
package unnamed;

public interface ContextFactoryResult {
}
