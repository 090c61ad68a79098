package unnamed;

import java.util.Arrays;
import java.util.List;

// Kotlin's Array.toList as the decompiled lookups call it.
public final class ArrayUtils {
    public static List toList(Object[] array) {
        return Arrays.asList(array);
    }
}
