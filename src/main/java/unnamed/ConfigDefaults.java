package unnamed;

import androidx.compose.ui.Modifier;

public final class ConfigDefaults {
    public static final DefaultConfig DEFAULT = new DefaultConfig(Modifier.Companion);

    private ConfigDefaults() {
    }
}
