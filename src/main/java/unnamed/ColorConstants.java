// Compose's remembered composable lambda (rememberComposableLambda), as the home content makes its card contents.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ColorConstants {
    private ColorConstants() {
    }

    public static ComposableLambda composableLambda(int key, boolean tracked, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 0);
    }

    /** The same, with the composer of either kind. */
    public static ComposableLambda composable(int key, boolean tracked, Object block, Composer composer) {
        return composableLambda(key, tracked, block, unnamed.Composer.unwrap(composer));
    }
}
