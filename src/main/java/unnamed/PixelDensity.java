// The screen's density as the home content converts dp to px with it.
package unnamed;

import androidx.compose.ui.unit.Density;

public final class PixelDensity {
    public final Density density;

    public PixelDensity(Density density) {
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density.getDensity();
    }
}
