/*
 * Bundles a color list, a configuration and a theme's hash into one value. Only the theme's
 * hashCode is kept, not the theme itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colors = colorStateList;
        this.configuration = configuration;
        // A null theme stores 0.
        int n = theme == null ? 0 : theme.hashCode();
        this.themeHash = n;
    }
}
