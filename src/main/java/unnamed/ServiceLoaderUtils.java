// Turns a loaded provider list into a set.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ServiceLoaderUtils {
    public static Set toSet(List list) {
        return CollectionsKt.toSet(list);
    }
}
