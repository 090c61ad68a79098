// The alignments the Box contents and ContentLambda's row use.
package unnamed;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final LayoutAlignment CENTER = new LayoutAlignment(Alignment.Companion.getCenter());
    /** A Row's centre-vertical alignment (ContentLambda's row). */
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Alignment.Companion.getCenterVertically());

    private Alignments() {
    }
}
