// The theme mode the app is in.
package unnamed;

public interface ThemeState {
    Object getValue();
}
