// The composables that ScreenContentLambda (Log2.render, ContentBox.render, ActionBar.show) and TransitionInvoker
// (TransitionRenderer.render) call, under those names: each opens its restart group, shows its content
// (SlotComposables) and registers its lambda from the group's end, run with the recomposition's composer as
// unnamed.Composer (LyricComposer) takes it.
package unnamed.slots;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.Composer;
import unnamed.LyricComposer;

final class ScreenHosts {
    private ScreenHosts() {
    }

    static androidx.compose.runtime.Composer start(Composer composer, int key) {
        return composer.real().startRestartGroup(key);
    }

    static void end(androidx.compose.runtime.Composer composer, Function2 restart) {
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((recomposer, changed) -> {
                restart.invoke(new LyricComposer(recomposer), changed);
                return Unit.INSTANCE;
            });
        }
    }
}
