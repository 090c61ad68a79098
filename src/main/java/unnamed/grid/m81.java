// A column's measure policy (foundation's columnMeasurePolicy), read by OptionListContent's option column.
package unnamed.grid;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class m81 {
    private m81() {
    }

    public static o81 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, ea3 composer, int changed) {
        return new o81(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, changed));
    }
}
