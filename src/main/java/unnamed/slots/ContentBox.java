// The composable ScreenContentLambda's case 1 calls as ContentBox.render: a top bar of the title, navigation icon and two actions.
package unnamed.slots;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import unnamed.Composer;
import unnamed.ScreenContentLambda;
import unnamed.SuspendFunction2;

public final class ContentBox {
    private ContentBox() {
    }

    public static void render(ComposableLambdaImpl title, Dispatcher dispatcher, SuspendFunction2 navigation, SuspendFunction2 first, SuspendFunction2 second, ContentSpec spec, Composer composer, int changed, int extraFlags) {
        androidx.compose.runtime.Composer c = ScreenHosts.start(composer, -1719542207);
        SlotComposablesKt.SlotTopBar((Function2) title, dispatcher, navigation, first, second, spec, c, 0);
        ScreenHosts.end(c, new ScreenContentLambda(title, dispatcher, navigation, first, new AnyLambda(second, null), spec, changed, extraFlags, 1));
    }
}
