/*
 * Returns "LP" followed by a RandomStrings.randomString result drawn with the Random held in
 * RandomHolder.SHARED.threadRandom.
 */
package unnamed;

import java.util.Random;

public final class RandomTokenGenerator {
    public static String generateToken() {
        return "LP".concat(RandomStrings.randomString(true, null, (Random) RandomHolder.SHARED.threadRandom.get()));
    }
}
