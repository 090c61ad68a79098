// The player bar's colours (material3's TopAppBarColors).
package unnamed;

import androidx.compose.material3.TopAppBarColors;

public final class ProgressColors {
    public final TopAppBarColors colors;

    public ProgressColors(TopAppBarColors colors) {
        this.colors = colors;
    }
}
