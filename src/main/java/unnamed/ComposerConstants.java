// The composer's empty remembered slot (Composer.Companion.Empty), as PagePanelContent compares it.
package unnamed;

public final class ComposerConstants {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerConstants() {
    }
}
