// The composition's current composite key hash (Compose's currentCompositeKeyHashCode).
package unnamed;

public final class CompositeKeys {
    public static long currentHash(androidx.compose.runtime.Composer composer) {
        return Composer.unwrap(composer).getCompositeKeyHashCode();
    }
}
