/*
 * Immutable pair of an enabled flag and a ToggleMode, set once in the constructor.
 */
package unnamed;

public final class ToggleState {
    public final boolean enabled;
    public final ToggleMode state;

    public ToggleState(boolean enabled, ToggleMode state) {
        this.enabled = enabled;
        this.state = state;
    }
}
