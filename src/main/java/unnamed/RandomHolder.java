/** The Random that each thread draws from, shared through SHARED. */
package unnamed;

import java.util.Random;

public final class RandomHolder {
    public static final RandomHolder SHARED = new RandomHolder();

    public final ThreadLocal<Random> threadRandom = ThreadLocal.withInitial(Random::new);
}
