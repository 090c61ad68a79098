/*
 * Pseudo-random generator shifting five ints of xorshift state, with a counter stepped by 362437
 * added to each output.
 */
package unnamed;

import kotlin.random.Random;

import java.io.Serializable;

public final class XorShiftRandom extends Random implements Serializable {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int counter;

    @Override
    public final int nextBits(int bitCount) {
        // The mask -bitCount >> 31 is all ones for 1..32 and zero for 0, so bitCount 0 gives 0
        // where >>> 32 alone would return the whole int.
        return nextInt() >>> 32 - bitCount & -bitCount >> 31;
    }

    @Override
    public final int nextInt() {
        int t = x;
        int shifted = t ^ t >>> 2;
        x = y;
        y = z;
        z = w;
        int previous = v;
        w = previous;
        return (v = shifted ^ shifted << 1 ^ previous ^ previous << 4) + (counter += 362437);
    }

    public XorShiftRandom() {
        super();
    }
}
