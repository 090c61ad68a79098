// Emptiness checks of the YouTube extractor.
package unnamed;

import java.util.Map;

public final class ParseUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }
}
