// material3's colour scheme of the theme (LocalColorScheme) and the colour the home cards take from it, and the theme's values
// that the library playlist page's search field reads.
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeLocals {
    public static final ProvidableCompositionLocal companion = ColorSchemeKt.getLocalColorScheme();

    /** The theme's values as the library playlist page's search field reads them (PlaylistPageContent.kt). */
    public static final ProvidableCompositionLocal theme = PlaylistPageContentKt.getThemeKey();

    private ThemeLocals() {
    }

    /** The scheme's onSurface colour (a packed Color). */
    public static long onSurface(ColorScheme scheme) {
        return HomeCardsKt.onSurface(scheme);
    }
}
