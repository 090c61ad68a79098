// Modifier.Companion, the empty modifier that a ComposeRequest's pointer input starts from (ConfigDefaults.DEFAULT).
package unnamed;

import androidx.compose.ui.Modifier;

public final class DefaultConfig {
    public final Modifier companion;

    DefaultConfig(Modifier companion) {
        this.companion = companion;
    }
}
