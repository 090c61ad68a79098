// A lazy list's item (LazyListScope.item with its default content type), as the library playlist page's content adds them.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

public final class LazyListBuilder {
    private LazyListBuilder() {
    }

    public static void item(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item(key, null, content);
    }
}
