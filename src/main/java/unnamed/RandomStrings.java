/** Random strings: a random long written in a radix (10 when none is given), non-negative when asked. */
package unnamed;

import java.util.Random;

public final class RandomStrings {
    public static String randomString(boolean nonNegative, Integer radix, Random random) {
        long value = random.nextLong();
        return Long.toString(nonNegative ? value & Long.MAX_VALUE : value, radix == null ? 10 : radix);
    }
}
