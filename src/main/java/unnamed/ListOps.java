// Kotlin's list operations as the home content calls them: sortedWith, getOrNull, plus.
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListOps {
    private ListOps() {
    }

    public static List sortedWith(Iterable list, Comparator comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    public static Object elementOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List plus(java.util.Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}
