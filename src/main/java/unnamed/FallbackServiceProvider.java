// The provider type of the fallback service list, which holds none.
package unnamed;

public final class FallbackServiceProvider implements ServiceEntry {
}
