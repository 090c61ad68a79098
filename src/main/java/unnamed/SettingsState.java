// The player connection's state as the home content reads it: whether the service is connected.
package unnamed;

public final class SettingsState {
    public final boolean enabled;

    public SettingsState(boolean enabled) {
        this.enabled = enabled;
    }
}
