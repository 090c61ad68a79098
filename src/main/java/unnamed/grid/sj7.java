// A row's measure policy (foundation's rowMeasurePolicy), read by each row of OptionListContent's option column.
package unnamed.grid;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

public final class sj7 {
    private sj7() {
    }

    public static tj7 a(Arrangement.Horizontal arrangement, wj0 alignment, ea3 composer, int changed) {
        return new tj7(RowKt.rowMeasurePolicy(arrangement, alignment.alignment, composer.composer, changed));
    }
}
