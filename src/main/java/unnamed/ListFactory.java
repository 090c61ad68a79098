// Kotlin's list helpers (listOf, lastIndex, the index overflow check), under the names the lyric line's code uses.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListFactory {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List listOf(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
