// Kotlin's String.split on delimiters (mask 6: not ignoring case, no limit).
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class TextSplitter {
    public static List<String> split(String text, String[] delimiters, int ignoreCase, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase != 0, 0);
    }
}
