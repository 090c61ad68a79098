// The menu state (MenuActions) of the screens under an ItemMenuHost, as a CompositionLocal.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class MenuActionsLocal {
    public static final ProvidableCompositionLocal companion = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private MenuActionsLocal() {
    }
}
