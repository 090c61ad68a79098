// The one provider the default service list holds.
package unnamed;

public final class DefaultServiceProvider implements ServiceEntry {
}
