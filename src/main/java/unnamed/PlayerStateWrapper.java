// Insets limited to some sides (foundation's WindowInsets.only with WindowInsetsSides' bits: 8 left and 2 right in a
// left-to-right layout, 4 left and 1 right in a right-to-left one, 16 top, 32 bottom; 9 is Start, 15 Horizontal).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class PlayerStateWrapper implements WindowInsets {
    private final WindowInsets insets;
    private final int sides;

    public PlayerStateWrapper(WindowInsets insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return (sides & (layoutDirection == LayoutDirection.Ltr ? 8 : 4)) != 0 ? insets.getLeft(density, layoutDirection) : 0;
    }

    @Override
    public int getTop(Density density) {
        return (sides & 16) != 0 ? insets.getTop(density) : 0;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return (sides & (layoutDirection == LayoutDirection.Ltr ? 2 : 1)) != 0 ? insets.getRight(density, layoutDirection) : 0;
    }

    @Override
    public int getBottom(Density density) {
        return (sides & 32) != 0 ? insets.getBottom(density) : 0;
    }
}
