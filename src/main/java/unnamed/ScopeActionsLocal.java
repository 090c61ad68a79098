package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ScopeActionsLocal {
    public static final ProvidableCompositionLocal companion = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private ScopeActionsLocal() {
    }
}
