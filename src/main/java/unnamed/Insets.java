// Fixed insets in dp (foundation's WindowInsets(left, top, right, bottom)).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class Insets implements WindowInsets {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public Insets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return Math.round(left * density.getDensity());
    }

    @Override
    public int getTop(Density density) {
        return Math.round(top * density.getDensity());
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return Math.round(right * density.getDensity());
    }

    @Override
    public int getBottom(Density density) {
        return Math.round(bottom * density.getDensity());
    }
}
