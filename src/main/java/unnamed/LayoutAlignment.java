// A Box's content alignment (Compose's Alignment).
package unnamed;

import androidx.compose.ui.Alignment;

public final class LayoutAlignment {
    public final Alignment alignment;

    public LayoutAlignment(Alignment alignment) {
        this.alignment = alignment;
    }
}
