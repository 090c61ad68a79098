// The alignments the Box contents use.
package unnamed;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final LayoutAlignment CENTER = new LayoutAlignment(Alignment.Companion.getCenter());

    private Alignments() {
    }
}
