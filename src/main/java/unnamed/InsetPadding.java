// Insets as padding (asPaddingValues), with the top padding in dp.
package unnamed;

import androidx.compose.runtime.Composer;

public final class InsetPadding {
    private final float top;

    private InsetPadding(float top) {
        this.top = top;
    }

    public static InsetPadding toPadding(SystemInsets insets, Composer composer) {
        return new InsetPadding(HomeBodyKt.systemBarsTop(composer, 0));
    }

    public float top() {
        return top;
    }
}
