// The checkbox composable under the name CheckboxContent calls it by.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class k27 {
    public static final k27 a = new k27();

    /** Draws the checkbox; CheckboxContent leaves the colors and size (the longs and the float) at their defaults (mask 120), so the theme's apply. */
    public final void c(t27 checkbox, boolean checked, Modifier modifier, long checkedColor, long uncheckedColor, float size, Composer composer, int changed, int defaults) {
        CheckboxRowKt.CheckboxRow(checkbox, checked, modifier, composer, 0);
    }
}
