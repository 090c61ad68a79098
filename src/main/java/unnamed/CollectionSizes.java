// Kotlin's collectionSizeOrDefault: a collection's size, or the default for another iterable.
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
