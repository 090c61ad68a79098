// A modifier padded by insets (foundation's windowInsetsPadding).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Modifier background(ColorScheme scheme, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(scheme.modifier, insets);
    }
}
