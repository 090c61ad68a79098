// The app's colours as a composition read (AppTheme).
package unnamed;

public final class LocalColors {
    public static final LocalKey current = new LocalKey();

    private LocalColors() {
    }
}
