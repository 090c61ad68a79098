// The player's top bar (material3's TopAppBar through PlayerTopBar): its title, modifier, navigation icon, actions and
// colours, with the default height and insets, and the scroll behavior where the page has one.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Surface {
    private Surface() {
    }

    public static void render(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight, Object windowInsets, ProgressColors colors, Artwork scrollBehavior, Object contentPadding, Composer composer, int changed, int defaults) {
        PlayerTopBarKt.PlayerTopBar(title, modifier, navigationIcon, actions, colors.colors, scrollBehavior != null ? scrollBehavior.scrollBehavior : null, composer.real(), 0);
    }
}
