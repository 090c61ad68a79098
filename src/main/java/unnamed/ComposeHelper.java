// DeleteIconLambda's mode 0: the held content with the given colour as its content colour.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeHelper {
    public static void render(Function2 content, int changed, long color, Composer composer) {
        SwipeBackgroundKt.ProvideContentColor(color, content, composer, 0);
    }
}
