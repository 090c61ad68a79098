// Compose's materializeModifier: a modifier's composed parts made for the composition.
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    public static ModifierChain materialize(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return ModifierChain.of(ComposedModifierKt.materializeModifier(Composer.unwrap(composer), modifier));
    }
}
