// The window's insets holder read from Java (the composable read needs the composer).
package unnamed.grid;

import androidx.compose.foundation.layout.WindowInsets;

final class InsetsRead {
    private InsetsRead() {
    }

    static WindowInsets of(ea3 composer) {
        return GridNamesKt.currentOptionGridInsets(composer.composer, 0);
    }
}
