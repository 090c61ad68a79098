// item: adds one item to a lazy list (LazyListScope.item with no content type).
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class ListBuilder {
    public static void item(LazyListScope scope, Object key, Object content, int defaults) {
        scope.item(key, null, (Function3) content);
    }
}
