// The top bar under the name ScrollSyncLambda's variant 0 (its restart lambda) calls: material3's top app bar through
// PlayerTopBar, with its title, modifier, navigation icon, actions, height, insets, colours, scroll behavior and content
// padding (Surface.render hands on to it). The bar's restart group registers ScrollSyncLambda variant 0, which
// recomposes the bar alone with the same arguments.
package unnamed.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.PlayerTopBarKt;
import unnamed.ScrollSyncLambda;
import unnamed.SuspendFunction2;

public final class ScrollSyncContent {
    /** The key of the bar's restart group. */
    public static final int KEY = 1553390284;

    private ScrollSyncContent() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void render(SuspendFunction2 title, StyleModifier modifier, SuspendFunction2 navigationIcon, ThreeArgFunction actions, float expandedHeight, PanelConfig windowInsets, PanelController colors, PanelCallbacks scrollBehavior, PanelScrollState contentPadding, ComposeContext composer, int changed, int defaults) {
        Composer c = composer.composer.startRestartGroup(KEY);
        Function2 bareTitle = title;
        Function2 bareNavigationIcon = navigationIcon;
        Function3 bareActions = actions;
        PlayerTopBarKt.PlayerTopBar(bareTitle, modifier.modifier, bareNavigationIcon, bareActions, colors.colors.colors, scrollBehavior.scrollBehavior != null ? scrollBehavior.scrollBehavior.scrollBehavior : null, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            ScrollSyncLambda restart = new ScrollSyncLambda(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, contentPadding, changed, defaults);
            scope.updateScope((next, flags) -> {
                restart.invoke(new ComposeContext(next), flags);
                return Unit.INSTANCE;
            });
        }
    }
}
