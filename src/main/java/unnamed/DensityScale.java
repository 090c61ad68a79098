// The screen's density (Compose's Density): dp to pixels.
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DensityScale {
    private final Density density;

    public DensityScale(Density density) {
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density.getDensity();
    }
}
