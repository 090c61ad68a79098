// Compose's rememberComposableLambda: a content lambda kept across passes under its key.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    public static ComposableLambda rememberLambda(int key, boolean tracked, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, Composer.unwrap(composer), 54);
    }
}
