// A node's modifier as it is set on the node: the composed parts materialized (Compose's materializeModifier).
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class TextStyles {
    private TextStyles() {
    }

    public static Modifier resolve(Composer composer, ColorScheme scheme) {
        return ComposedModifierKt.materializeModifier(composer.real(), scheme.modifier);
    }
}
