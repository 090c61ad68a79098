// The modifier a node starts from: by default the empty one (Modifier.Companion).
package unnamed;

import androidx.compose.ui.Modifier;

public final class ColorScheme {
    public static final ColorScheme DEFAULT = new ColorScheme(Modifier.Companion);

    public final Modifier modifier;

    public ColorScheme(Modifier modifier) {
        this.modifier = modifier;
    }
}
