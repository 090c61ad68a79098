// kotlin.text.StringsKt under its shrunk name, with the members the first commit's Java calls: c0 is equals(ignoreCase).
package unnamed;

import kotlin.text.StringsKt;

public final class ni8 {
    public static boolean c0(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
