/** Collection.toArray as Kotlin's collections do it. */
package unnamed;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

public final class Log2 {
    private Log2() {
    }

    public static Object[] copyToArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] copyToTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}
