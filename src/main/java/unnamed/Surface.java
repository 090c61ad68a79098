// The player's top bar (material3's TopAppBar through PlayerTopBar): its title, modifier, navigation icon, actions and
// colours, with the default height and insets, and the scroll behavior where the page has one (ScrollSyncContent.render).
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.scroll.ComposeContext;
import unnamed.scroll.PanelCallbacks;
import unnamed.scroll.PanelConfig;
import unnamed.scroll.PanelController;
import unnamed.scroll.PanelScrollState;
import unnamed.scroll.ScrollSyncContent;
import unnamed.scroll.StyleModifier;

public final class Surface {
    private Surface() {
    }

    public static void render(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight, Object windowInsets, ProgressColors colors, Artwork scrollBehavior, Object contentPadding, Composer composer, int changed, int defaults) {
        // The bar is material3's top app bar as ScrollSyncContent.render draws it, whose restart group recomposes it
        // through ScrollSyncLambda variant 0.
        ScrollSyncContent.render(title::invoke, new StyleModifier(modifier), navigationIcon::invoke, actions::invoke, expandedHeight, new PanelConfig(windowInsets),
                new PanelController(colors), new PanelCallbacks(scrollBehavior), new PanelScrollState(contentPadding), new ComposeContext(composer.real()), changed, defaults);
    }
}
