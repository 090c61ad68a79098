// Compose's columnMeasurePolicy, for the lyric line's column.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class BoxMeasurement {
    public static BoxMeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return new BoxMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, Composer.unwrap(composer), changed));
    }
}
