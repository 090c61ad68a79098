// Builds window insets on the platform's WindowInsets.Builder (core's WindowInsetsCompat builder for API 29+).
package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public abstract class InsetsBuilderBase {
    public final WindowInsets.Builder platformBuilder;

    public InsetsBuilderBase() {
        platformBuilder = new WindowInsets.Builder();
    }

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        platformBuilder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    /** Sets the insets of the given WindowInsetsCompat.Type mask. */
    public abstract void applyInsets(int type, Insets insets);

    public WindowInsetsCompat build() {
        return WindowInsetsCompat.toWindowInsetsCompat(platformBuilder.build());
    }
}
