// The home sections' order seed: a new random seed, kept (saveable) until a refresh replaces it.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class SeedFactory implements Function0 {
    @Override
    public Object invoke() {
        LongHolder holder = new LongHolder();
        holder.value = Random.Default.nextLong();
        return holder;
    }
}
