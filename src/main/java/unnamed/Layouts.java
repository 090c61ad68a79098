// A Box's measure policy (foundation's rememberBoxMeasurePolicy).
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class Layouts {
    private Layouts() {
    }

    public static MeasurePolicy rememberLayout(boolean propagateMinConstraints, LayoutAlignment alignment, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment.alignment, propagateMinConstraints, composer.real(), changed);
    }
}
