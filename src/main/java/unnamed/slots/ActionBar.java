// The composable ScreenContentLambda's other cases call as ActionBar.show: a row of the title and subtitle after its
// icon; a tap runs onClick, a long press onLongClick.
package unnamed.slots;

import kotlin.jvm.functions.Function0;
import unnamed.Composer;
import unnamed.ScreenContentLambda;
import unnamed.SuspendFunction2;

public final class ActionBar {
    private ActionBar() {
    }

    public static void show(String title, Dispatcher dispatcher, String subtitle, SuspendFunction2 icon, Function0 onClick, Function0 onLongClick, Composer composer, int changed, int extraFlags) {
        androidx.compose.runtime.Composer c = ScreenHosts.start(composer, 2001567127);
        SlotComposablesKt.ActionRow(title, dispatcher, subtitle, icon, onClick, onLongClick, c, 0);
        ScreenHosts.end(c, new ScreenContentLambda(title, dispatcher, subtitle, icon, new AnyLambda(null, onClick), onLongClick, changed, extraFlags, 2));
    }
}
