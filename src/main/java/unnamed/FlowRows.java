// Compose's FlowRow (mask 56: the items' vertical alignment, the items a row and the rows at their defaults).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class FlowRows {
    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical alignment,
            int maxItemsInEachRow, int maxLines, Function3 content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        FlowLayoutKt.FlowRow(modifier, horizontal, vertical, alignment, maxItemsInEachRow, maxLines, content, Composer.unwrap(composer), changed, mask);
    }
}
