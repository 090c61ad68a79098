/*
 * Exposes one shared instance and the empty placeholder state as static constants.
 */
package unnamed;

public final class Placeholders {
    public static final Placeholders instance;
    public static final PlaceholderState emptyState;

    static {
        Placeholders placeholders;
        instance = placeholders = new Placeholders();
        emptyState = PlaceholderState.EMPTY;
    }
}
