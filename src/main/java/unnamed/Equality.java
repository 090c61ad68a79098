// kotlin.jvm.internal.Intrinsics' equality under the name ValueCollector calls it by.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
