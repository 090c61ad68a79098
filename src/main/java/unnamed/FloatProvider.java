// Whether the window styling setting is on.
package unnamed;

public interface FloatProvider {
    boolean isEnabled();
}
