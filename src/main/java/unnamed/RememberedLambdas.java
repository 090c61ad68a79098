// rememberComposableLambda in the four-argument form (key, tracked, block, composer) that i10.e0 stood for.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RememberedLambdas {
    public static ComposableLambda remember(int key, boolean tracked, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 54);
    }
}
