// Two insets added (foundation's WindowInsets.add).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class PaddedPlayerState implements WindowInsets {
    private final WindowInsets first;
    private final WindowInsets second;

    public PaddedPlayerState(WindowInsets first, WindowInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection);
    }

    @Override
    public int getTop(Density density) {
        return first.getTop(density) + second.getTop(density);
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection);
    }

    @Override
    public int getBottom(Density density) {
        return first.getBottom(density) + second.getBottom(density);
    }
}
