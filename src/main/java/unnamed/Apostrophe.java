// kotlin.jvm.internal.Intrinsics under the name the first commit's Java calls it by.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Apostrophe {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
