// Whether the window styling setting is on; for the player's sheet (PlayerSheetState), also whether it is dismissed
// (isShowing), dismissing it (show) and bringing its bar back (hide). A styling flag is no sheet.
package unnamed;

public interface FloatProvider {
    boolean isEnabled();

    default boolean isShowing() {
        throw new UnsupportedOperationException("not a sheet");
    }

    default void show() {
        throw new UnsupportedOperationException("not a sheet");
    }

    default void hide() {
        throw new UnsupportedOperationException("not a sheet");
    }
}
